/*
 * Holds the relative paths the API interface uses. SMSCODE and OAUTHSSYSCODE are the same path,
 * and MESSAGE and MESSAGEDETAILS are completed with values at call time.
 */
package com.soldetec.www.module_public.config;

public interface HttpUrlConfig {

    //短信验证码
    String SMSCODE = "api/app/getsmscode";

    //登录
    String LOGIN = "api/app/login";
    //注册
    String REGISTER = "api/app/register";
    //来源校验
    String OAUTHSSYSCODE = "api/app/getsmscode";
    //获取新密码
    String GETNEWPSD = "api/app/getpassword";
    //来源绑定
    String OUATHBINDPHONE = "api/app/verifySmscode";
    //来源登录
    String OAUTHSLOGIN = "api/app/appOauths";
    //消息列表
    String MESSAGE = "api/app/message/";
    //消息详情
    String MESSAGEDETAILS = "api/app/message/getone/m_id";
}
