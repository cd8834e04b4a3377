/*
 * Holds the user record from the login replies as ten string fields, each with a plain getter and
 * setter. None of them checks its value, and any value the reply leaves out stays null.
 */
package com.soldetec.www.module_public.bean;

/**
 * User returned by login, third-party login and phone binding. id, sex and status are kept as
 * strings because callers only concatenate them.
 */
public class LoginBean {
    /**
     * Because id is a String, callers compare it with equals, not ==, and must parse it before any
     * numeric use.
     */
    private String id;
    private String avatar;
    /**
     * birthday is stored as whatever text the reply held; no date parsing or format check happens
     * here.
     */
    private String birthday;
    private String mobile;
    /**
     * sex is kept as text, so any code it carries is compared as a string.
     */
    private String sex;
    /**
     * The setters store whatever they receive, including null.
     */
    private String remember_token;
    private String status;
    private String user_nickname;
    private String city;
    /**
     * signature and city are free text with no length or content limit enforced in this class.
     */
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRemember_token() {
        return remember_token;
    }

    public void setRemember_token(String remember_token) {
        this.remember_token = remember_token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
