/*
 * Relative API paths for the order list, order details, the two payment requests, comment posting
 * and DOWNORDER.
 */
package com.soldetec.www.moduel_order.config;

public interface OrderHttpUrlConfig {

    String ORDERLIST="api/order";//订单列表
    String ORDERINFO="api/order/orderdetails";//订单详情
    String PAYZFB="api/order/alipay";//支付宝支付
    String PAYWX="api/order/wxpay";//微信支付
    String POSTCOMMENTORDER="api/app/course/comment";//发表评论
    String DOWNORDER="api/down_order";
}
