/*
 * Wraps the registration, SMS code and new-password requests, and returns each Observable for
 * SignInPresenter to run. getRegister and getNewPsd forward the caller's map unchanged. getSmsCode
 * instead passes the mobile and the SMS type as two separate arguments.
 */
package com.soldetec.www.module_public.mvp.model;

import android.util.Log;

import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.SignInController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.Map;

public class SignInModel implements SignInController.SignInModel {
    @Override
    public Observable<Result<SigninBean>> getRegister(Map<String,String> map) {
        return HttpManager.newInstance().getService(HttpApiService.class).getRegister(map);
    }

    @Override
    public Observable<Result<SmsCodeBean>> getSmsCode(String mobile, String smsType) {
        // Logs the requested SMS type at error level on every call.
        Log.e("smsType", smsType);
        return HttpManager.newInstance().getService(HttpApiService.class).getSmsCode(mobile,smsType);
    }

    @Override
    public Observable<Result> getNewPsd(Map<String,String> map) {
        return HttpManager.newInstance().getService(HttpApiService.class).getNewPsd(map);
    }
}
