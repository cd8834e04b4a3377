/*
 * Holds six string profile fields with plain accessors, filled from the update reply. There is no
 * id field, so this bean carries no user id back to the caller.
 */
package com.soldetec.www.module_usering.bean;

/**
 * Profile as saved by the server. img is the avatar URL after the save.
 */
public class UserBean {
    private String user_nickname;
    private String sex;
    private String signature;
    private String city;
    /**
     * birthday is kept as text; no date format is enforced here.
     */
    private String birthday;
    /**
     * img stays null if the reply has no value for it; nothing here falls back to an earlier
     * avatar.
     */
    private String img;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
