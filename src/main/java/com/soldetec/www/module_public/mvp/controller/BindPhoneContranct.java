/*
 * Declares the contract for binding a phone number during third-party login. The view receives
 * results and errors through callbacks. The model returns request Observables. The presenter holds
 * both a view and a model, turns user actions into model calls and routes each outcome back to the
 * view. Callers only invoke the presenter's methods, and replies come back only through the view
 * callbacks.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.bean.SmsCodeBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface BindPhoneContranct {
    interface BindPhoneView extends MvpView {
        void setData(Result<LoginBean> loginBeanResult);
         /**
          * Receives the mobile number the code was requested for, together with the server's
          * message.
          */
         void  SuccessCode(String code,String msg);
         void BindPhoneSuccess();
         void SuccessLogin(Result<LoginBean> loginBeanResult);
         void OauthsLoginSuccess(Result<LoginBean> loginBeanResult);
         /**
          * Carries both the failure message and the numeric error code from the failed request.
          */
         void OauthsLoginFails(String msg,int errorCode);
    }
     interface BindPhoneModel extends BaseModel {
     Observable<Result<SmsCodeBean>>getBindPhoneCode(String mobile);
     Observable<Result<LoginBean>> OuathBindPhone(String mobile,String sms_code);
     Observable<Result<LoginBean>> OauthsLogin(String type,String openid,String mobile);
    }
     abstract class BindPhonePresenter extends BasePreaenter<BindPhoneView,BindPhoneModel> {
    public abstract void getBindPhoneCode(String mobile);
    public abstract void OuathBindPhone(String mobile,String sms_code);
    public abstract void OauthsLogin(String type,String openid,String mobile);
    }
}
