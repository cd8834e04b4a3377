/*
 * Groups three separate requests under one view, model and presenter. Registration and password
 * reset both take a map of form values, while the SMS request takes a mobile number and a type.
 * Each model call has its own matching view callback.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for registering, requesting an SMS code and setting a new password.
 */
public interface SignInController {
    interface SignInView extends MvpView {
        void getSmsCodeData(Result<SmsCodeBean> result);
        void getRegister(Result<SigninBean> result);
        /**
         * Takes a raw Result to match getNewPsd's untyped reply, so no payload type is checked at
         * compile time.
         */
        void getSuccMsg(Result result);
    }
    interface SignInModel extends BaseModel {
        Observable<Result<SigninBean>> getRegister(Map<String, String> map);
        Observable<Result<SmsCodeBean>> getSmsCode(String mobile, String smsType);
        /**
         * Raw Result: the reply carries no typed payload.
         */
        Observable<Result> getNewPsd(Map<String, String> map);
    }
    abstract class SignInPresenter extends BasePreaenter<SignInView, SignInModel> {
        public abstract void getRegister(Map<String, String> map);
        public abstract void getSmsCode(String mobile, String smsType);
        public abstract void getNewPsd(Map<String, String> map);
    }
}
