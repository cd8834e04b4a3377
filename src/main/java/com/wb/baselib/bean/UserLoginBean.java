/*
 * The logged-in user's profile fields as stored by AppLoginUserInfoUtils: id, avatar, phone, sex,
 * token, account, nickname, class and extra data. Each field is a plain String with a getter and a
 * setter, and nothing is checked or derived. Callers read single fields, such as FeedBackactivity
 * sending the uid as user_id.
 */
package com.wb.baselib.bean;

/** The logged-in user as stored by AppLoginUserInfoUtils. */
public class UserLoginBean {
    /**
     * Each field starts as an empty string, so the getters return non-null until a setter is given
     * null.
     */
    private String uid = "";
    private String userAval = "";
    private String userBri = "";
    private String userPhone = "";
    private String userSex = "";
    private String userToken = "";
    private String userAcc = "";
    private String userNiceName = "";
    private String userClass = "";
    private String userExt = "";
    private String userPwd = "";

    /**
     * Sent as the user_id of feedback requests.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserAval() {
        return userAval;
    }

    public void setUserAval(String userAval) {
        this.userAval = userAval;
    }

    public String getUserBri() {
        return userBri;
    }

    public void setUserBri(String userBri) {
        this.userBri = userBri;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserAcc() {
        return userAcc;
    }

    public void setUserAcc(String userAcc) {
        this.userAcc = userAcc;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getUserClass() {
        return userClass;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public String getUserExt() {
        return userExt;
    }

    public void setUserExt(String userExt) {
        this.userExt = userExt;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
