/*
 * Builds a form parameter map for each of three phone-binding requests and passes it to the
 * HttpApiService obtained from HttpManager. Each method returns the resulting Observable, which
 * BindPhonePresenter then runs through commonRequest. No method validates its inputs, so null or
 * empty values go into the map as given.
 */
package com.soldetec.www.module_public.mvp.model;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.BindPhoneContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneModel implements BindPhoneContranct.BindPhoneModel {
    @Override
    public Observable<Result<SmsCodeBean>> getBindPhoneCode(String mobile) {
     Map<String,String> params=new HashMap<>();
     // This method and OuathBindPhone both send the same sms_type value, which ties the code
     // request to the bind request that later submits the code.
     params.put("sms_type","loginOauths");
     params.put("mobile",mobile);
        return HttpManager.newInstance().getService(HttpApiService.class).OauthsSysCode(params);
    }
    @Override
    public Observable<Result<LoginBean>> OuathBindPhone(String mobile, String sms_code) {
        Map<String,String> params=new HashMap<>();
        params.put("sms_type","loginOauths");
        params.put("mobile",mobile);
        params.put("sms_code",sms_code);
        return HttpManager.newInstance().getService(HttpApiService.class).OauthPhone(params);
    }
    @Override
    public Observable<Result<LoginBean>> OauthsLogin(String type, String openid,String mobile) {
        // Sends the mobile alongside type and openid to the same OauthsLogin service method that
        // LoginModel calls with only two fields.
        Map<String,String> params=new HashMap<>();
        params.put("type",type);
        params.put("openid",openid);
        params.put("mobile",mobile);
        return HttpManager.newInstance().getService(HttpApiService.class).OauthsLogin(params);
    }
}
