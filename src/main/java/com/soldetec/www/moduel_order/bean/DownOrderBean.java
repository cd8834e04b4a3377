package com.soldetec.www.moduel_order.bean;

/**
 * Reply of placing an order: the order just created.
 */
public class DownOrderBean {
    private DownOrderData order_data;

    public DownOrderData getOrder_data() {
        return order_data;
    }

    public void setOrder_data(DownOrderData order_data) {
        this.order_data = order_data;
    }
}
