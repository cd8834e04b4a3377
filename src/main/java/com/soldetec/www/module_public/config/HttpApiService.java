/*
 * Declares the Retrofit endpoints for SMS codes, login, third-party login and phone binding,
 * registration, password reset and messages. Each call returns an RxJava Observable of the
 * server's Result wrapper, and the paths come from HttpUrlConfig. The form-encoded calls send each
 * map entry as a form field. The message calls put values into the path, so id "7" with page 2
 * requests api/app/message/id=7/page=2, and message id 15 requests api/app/message/getone/m_id=15.
 */
package com.soldetec.www.module_public.config;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.bean.PageBean;
import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getSmsCode and OauthsSysCode post to the same path and differ only in the fields they send.
 */
public interface HttpApiService {

    /**
     * Sends the phone number as mobile and the type argument as sms_type.
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.SMSCODE)
    Observable<Result<SmsCodeBean>> getSmsCode(@Field("mobile") String mobile, @Field("sms_type") String type);

    /**
     * @方法描述:来源校验
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.OAUTHSSYSCODE)
    Observable<Result<SmsCodeBean>> OauthsSysCode(@FieldMap Map<String, String> map);

    /**
     * @方法描述:来源绑定
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.OUATHBINDPHONE)
    Observable<Result<LoginBean>> OauthPhone(@FieldMap Map<String, String> map);

    /**
     * @方法描述:登录
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.LOGIN)
    Observable<Result<LoginBean>> getLogin(@FieldMap Map<String, String> map);

    /**
     * @方法描述:第三方登录
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.OAUTHSLOGIN)
    Observable<Result<LoginBean>> OauthsLogin(@FieldMap Map<String, String> map);

    /**
     * @方法描述:注册
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.REGISTER)
    Observable<Result<SigninBean>> getRegister(@FieldMap Map<String, String> map);

    /**
     * @方法描述:新密码
     */
    @FormUrlEncoded
    @POST(HttpUrlConfig.GETNEWPSD)
    Observable<Result> getNewPsd(@FieldMap Map<String, String> map);

    /**
     * @方法描述:消息列表获取
     */
    @GET(HttpUrlConfig.MESSAGE + "id={id}/page={page}")
    Observable<Result<PageBean>> getMessage(@Path("id") String id, @Path("page") int page);

    /**
     * @方法描述:消息详情获取
     */
    @GET(HttpUrlConfig.MESSAGEDETAILS + "={id}")
    Observable<Result<MessageDetailsBean>> getMessageDetails(@Path("id") int messageId);
}
