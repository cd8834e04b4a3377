/*
 * Runs registration, SMS code and new-password requests through SignInModel, each via
 * HttpManager.commonRequest with a BaseObserver built on the application context. getRegister and
 * getNewPsd show a loading message and close it in both outcomes, but getSmsCode shows none.
 * Successful Results go to the view whole. Failures show the exception message to the view and are
 * logged.
 */
package com.soldetec.www.module_public.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_public.bean.SigninBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.soldetec.www.module_public.mvp.controller.SignInController;
import com.soldetec.www.module_public.mvp.model.SignInModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SignInPresenter extends SignInController.SignInPresenter{

    /**
     * Sets the view and a new SignInModel, both of which all three request methods use.
     */
    public SignInPresenter(SignInController.SignInView mView) {
        this.mView =mView;
        this.mModel=new SignInModel();
    }

    @Override
    public void getRegister(Map<String,String> map) {
        mView.showLoadV("请稍等...");
        HttpManager.newInstance().commonRequest(mModel.getRegister(map),new BaseObserver<Result<SigninBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<SigninBean> signinBeanResult) {
                mView.closeLoadV();
                mView.getRegister(signinBeanResult);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
                // The failure is logged only after loading has been closed and the message shown.
                Log.e("onSuccess: ",e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getSmsCode(String mobile, String smsType) {
        // No loading view is shown for the code request, so neither callback closes one.
        HttpManager.newInstance().commonRequest(mModel.getSmsCode(mobile,smsType),new BaseObserver<Result<SmsCodeBean>>(AppUtils.getContext()) {

            @Override
            public void onSuccess(Result<SmsCodeBean> smsCodeBeanResult) {
             // The whole Result is handed to the view, which reads the message or data itself.
             mView.getSmsCodeData(smsCodeBeanResult);
            }

            @Override
            public void onFail(ApiException e) {
               Log.e("onFail: ",e.getMessage());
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

    @Override
    public void getNewPsd(Map<String,String> map) {
        // The loading message is closed in both callbacks before the view is told the outcome.
        mView.showLoadV("注册中...");
        HttpManager.newInstance().commonRequest(mModel.getNewPsd(map),new BaseObserver<Result>(AppUtils.getContext()) {

            @Override
            public void onSuccess(Result result) {
                mView.closeLoadV();
                // The untyped Result is passed whole to getSuccMsg.
                mView.getSuccMsg(result);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
                Log.e("onFail: ",e.getMessage());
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
