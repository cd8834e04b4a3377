/*
 * Declares the Retrofit calls for orders: the list, placing an order, details, WeChat and Alipay
 * payment requests, and posting a course comment. Each sends the map as form-encoded fields in a
 * POST to a path relative to the client's base URL and returns an RxJava Observable of the shared
 * Result wrapper, which makes no request until subscribed.
 */
package com.soldetec.www.moduel_order.api;

import com.soldetec.www.moduel_order.bean.DownOrderBean;
import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.bean.OrderInfoBean;
import com.soldetec.www.moduel_order.bean.WxPayBean;
import com.soldetec.www.moduel_order.bean.ZfbPayBean;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * postOrderComment uses a raw Result, so its payload has no declared type.
 */
public interface OrderApiService {
    /**
     * 全部订单
     */
    @FormUrlEncoded
    @POST("api/order")
    Observable<Result<OrderBean>> getOrderListData(@FieldMap Map<String, String> params);


    /**
     * 订单下单
     */
    @FormUrlEncoded
    @POST("api/down_order")
    Observable<Result<DownOrderBean>> downOrder(@FieldMap Map<String, String> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("api/order/orderdetails")
    Observable<Result<OrderInfoBean>> getOrderInfo(@FieldMap Map<String, String> params);


    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("api/order/wxpay")
    Observable<Result<WxPayBean>> PayWx(@FieldMap Map<String, String> params);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("api/order/alipay")
    Observable<Result<ZfbPayBean>> PayZfb(@FieldMap Map<String, String> params);



    /**
     * 提交订单评价
     */
    @FormUrlEncoded
    @POST("api/app/course/comment")
    Observable<Result> postOrderComment(@FieldMap Map<String, String> params);
}
