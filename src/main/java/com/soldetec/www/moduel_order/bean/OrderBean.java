package com.soldetec.www.moduel_order.bean;

import java.util.List;

/**
 * Reply of the order list: the rows sit under the key data.
 */
public class OrderBean {
    private List<OrderData> data;

    public List<OrderData> getData() {
        return data;
    }

    public void setData(List<OrderData> data) {
        this.data = data;
    }
}
