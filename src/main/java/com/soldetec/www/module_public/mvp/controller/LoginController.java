package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.LoginBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for logging in with phone and password, or with a third-party openid.
 */
public interface LoginController {
    interface LoginView extends MvpView {
        void setData(Result<LoginBean> loginBeanResult);
        void OauthsLoginSuccess(Result<LoginBean> loginBeanResult);
        /**
         * Server message and code, plus the openid and type of the failed attempt, so the view can
         * offer phone binding for them.
         */
        void OauthsLoginFails(String msg, int code, String openId, String loginType);
    }
    interface LoginModel extends BaseModel {
        Observable<Result<LoginBean>> getLogin(Map<String, String> map);
        Observable<Result<LoginBean>> OauthsLogin(String type, String openid);
    }
    abstract class LoginPresenter extends BasePreaenter<LoginView, LoginModel> {
        public abstract void getLogin(Map<String, String> map);
        public abstract void OauthsLogin(String type, String openid);
    }
}
