package com.soldetec.www.module_main.bean;

/**
 * Reply of getAppRoomCode. list is one token object, not an array.
 */
public class BjyTokenBean {

    private BjyTokenData list;

    public BjyTokenData getList() {
        return list;
    }

    public void setList(BjyTokenData list) {
        this.list = list;
    }
}
