package com.soldetec.www.module_course.bean;

/**
 * Reply of checkBuy. is_buy 0 means not bought.
 */
public class BuyBean {

    private int is_buy;

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }
}
