package com.soldetec.www.moduel_order.bean;

/**
 * Reply of the order detail request.
 */
public class OrderInfoBean {
    private OrderInfoData info;

    public OrderInfoData getInfo() {
        return info;
    }

    public void setInfo(OrderInfoData info) {
        this.info = info;
    }
}
