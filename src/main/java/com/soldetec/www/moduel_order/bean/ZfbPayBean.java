package com.soldetec.www.moduel_order.bean;

/**
 * Alipay order: response is the complete signed order string handed to the Alipay SDK.
 */
public class ZfbPayBean {
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
