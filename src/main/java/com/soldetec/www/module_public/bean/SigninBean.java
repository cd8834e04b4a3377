/*
 * Holds six string fields from the registration reply, each with plain accessors. toString builds
 * a one-line summary from four of them.
 */
package com.soldetec.www.module_public.bean;

/**
 * User returned by registration. toString() is shown to the user after registering, so it leaves
 * the token out.
 */
public class SigninBean {
    private String token;
    private String id;
    private String status;
    private String mobile;
    private String avatar;
    private String user_nickname;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    @Override
    public String toString() {
        // Leaves out both token and avatar, and null fields print as null. With only id set to 7,
        // it gives SigninBean{id=7, mobile=null, user_nickname=null, status=null}.
        return "SigninBean{id=" + id + ", mobile=" + mobile + ", user_nickname=" + user_nickname
                + ", status=" + status + "}";
    }
}
