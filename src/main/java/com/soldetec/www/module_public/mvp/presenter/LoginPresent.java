/*
 * Runs password login and third-party login for the login view. A loading message is shown before
 * each request and closed in both callbacks. getLogin passes the form map straight to the model
 * and hands the whole Result to setData. OauthsLogin sends type and openid, and on failure returns
 * them to the view together with the error message and code.
 */
package com.soldetec.www.module_public.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.mvp.controller.LoginController;
import com.soldetec.www.module_public.mvp.model.LoginModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresent extends LoginController.LoginPresenter{

    /**
     * The view is kept for all callbacks; the model is always a new LoginModel.
     */
    public LoginPresent(LoginController.LoginView mView) {
        this.mView = mView;
        this.mModel=new LoginModel();
    }

    @Override
    public void getLogin(Map<String,String> map) {
        mView.showLoadV("登录中...");
        HttpManager.newInstance().commonRequest(mModel.getLogin(map),new BaseObserver<Result<LoginBean>>(AppUtils.getContext()) {

            @Override
            public void onSuccess(Result<LoginBean> loginBeanResult) {
               mView.closeLoadV();
               // The full Result, not only its data, goes to the view.
               mView.setData(loginBeanResult);
            }
            @Override
            public void onFail(ApiException e) {
              mView.closeLoadV();
              mView.showErrorMsg(e.getMessage());
              // The failure is logged after the message has been shown to the view.
              Log.e("onFail: ","我在哪里"+e.getMessage());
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
    public void OauthsLogin(String type, String openid) {
     // Shows a different loading text from getLogin.
     mView.showLoadV("验证中...");
       HttpManager.newInstance().commonRequest(mModel.OauthsLogin(type,openid),new BaseObserver<Result<LoginBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<LoginBean> loginBeanResult) {
                mView.closeLoadV();
                mView.OauthsLoginSuccess(loginBeanResult);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                if (e.getErrorCode()==201){
                    // openid and type are captured from the method parameters, so the view gets
                    // back exactly the values that were sent, along with the error.
                    mView.OauthsLoginFails(e.getMessage(),e.getErrorCode(),openid,type);
                 }else  mView.OauthsLoginFails(e.getMessage(),e.getErrorCode(),openid,type);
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
