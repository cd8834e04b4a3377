package com.wangbo.www.paylibs.alipay.call;

/**
 * The outcome of an Alipay payment, on the main thread: status true only when Alipay reports it
 * paid.
 */
public interface AliPayStatusCall {
    void getPayAliPayStatus(String message, boolean status);
}
