package com.wb.rxbus.taskBean;

/** Login-state event on RxBus: 99 refresh user header, 1002 login done, 1003 logout, 777 token refused, 901/909 pay flow. */
public class RxLoginBean {
    private int loginType;

    public RxLoginBean(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

    @Override
    public String toString() {
        return "RxLoginBean{loginType=" + loginType + "}";
    }
}
