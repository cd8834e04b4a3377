/*
 * Validates phone-binding input, then runs each model request through HttpManager.commonRequest
 * with a BaseObserver. A loading message is shown first and is closed in both onSuccess and
 * onFail. A validation failure stops at showErrorMsg and sends no request. Each request reports
 * through its own view callback: SuccessCode, BindPhoneSuccess or
 * OauthsLoginSuccess/OauthsLoginFails.
 */
package com.soldetec.www.module_public.mvp.presenter;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.mvp.controller.BindPhoneContranct;
import com.soldetec.www.module_public.mvp.model.BindPhoneModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.phone.PhoneUtils;

import io.reactivex.disposables.Disposable;

public class BindPhonePresenter extends BindPhoneContranct.BindPhonePresenter {
    /**
     * The constructor sets both mView and mModel, which every request method uses, and always
     * creates a new BindPhoneModel.
     */
    public BindPhonePresenter(BindPhoneContranct.BindPhoneView mView) {
        this.mView = mView;
        this.mModel = new BindPhoneModel();
    }

    @Override
    public void getBindPhoneCode(String mobile) {
        // Checks run in order. Null is tested before equals, and an empty string is reported as
        // empty rather than as invalid. The format check through PhoneUtils only runs on a
        // non-empty value.
        if (mobile==null||mobile.equals("")){
            mView.showErrorMsg("手机号码不能为空！");
        }else if (!PhoneUtils.newInstance().isMobileNO(mobile)){
            mView.showErrorMsg("手机号码不合法！");
        }else {
            mView.showLoadV("获取中...");
            // The observer is built with the application context from AppUtils, not with the view.
            HttpManager.newInstance().commonRequest(mModel.getBindPhoneCode(mobile),new BaseObserver<Result<SmsCodeBean>>(AppUtils.getContext()) {
                @Override
                public void onSuccess(Result<SmsCodeBean> smsCodeBeanResult) {
                    mView.closeLoadV();
                    // Passes back the mobile captured from the method argument rather than
                    // anything read from the response.
                    mView.SuccessCode(mobile,smsCodeBeanResult.getMsg());
                }

                @Override
                public void onFail(ApiException e) {
                    mView.closeLoadV();
                    mView.showErrorMsg(e.getMessage());
                    }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }

  }

    @Override
    public void OuathBindPhone(String mobile, String sms_code) {
        // Applies the same two phone checks as getBindPhoneCode, then requires a non-null,
        // non-empty code. For example, a valid number with code "" shows the empty-code message
        // and sends nothing.
        if (mobile==null||mobile.equals("")){
            mView.showErrorMsg("手机号码不能为空！");
        }else if (!PhoneUtils.newInstance().isMobileNO(mobile)){
            mView.showErrorMsg("手机号码不合法！");
        }else if (sms_code==null||sms_code.equals("")){
            mView.showErrorMsg("验证码不能为空！");
        } else {
            mView.showLoadV("获取中...");
            HttpManager.newInstance().commonRequest(mModel.OuathBindPhone(mobile,sms_code),new BaseObserver<Result<LoginBean>>(AppUtils.getContext()) {
                @Override
                public void onSuccess(Result<LoginBean> loginBeanResult) {
                    mView.closeLoadV();
                    // The LoginBean in the response is not passed on; the view only learns that
                    // the binding succeeded.
                    mView.BindPhoneSuccess();
                }

                @Override
                public void onFail(ApiException e) {
                    mView.closeLoadV();
                    mView.showErrorMsg(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });

        }
    }

    @Override
    public void OauthsLogin(String type, String openid,String mobile) {
        // No input checks are made here: type, openid and mobile go to the model as given.
        mView.showLoadV("登录中...");
      HttpManager.newInstance().commonRequest(mModel.OauthsLogin(type,openid,mobile),new BaseObserver<Result<LoginBean>>(AppUtils.getContext()) {
        @Override
        public void onSuccess(Result<LoginBean> loginBeanResult) {
            mView.closeLoadV();
            mView.OauthsLoginSuccess(loginBeanResult);
        }

        // Every failure, whatever its error code, ends in OauthsLoginFails with the exception's
        // message and code after loading is closed.
        @Override
        public void onFail(ApiException e) {
            mView.closeLoadV();
            if (e.getErrorCode()==201){
                mView.OauthsLoginFails(e.getMessage(),e.getErrorCode());
            }else  mView.OauthsLoginFails(e.getMessage(),e.getErrorCode());
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    });
    }


}
