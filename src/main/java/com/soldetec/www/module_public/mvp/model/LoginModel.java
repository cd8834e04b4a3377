/*
 * Issues login requests through HttpApiService. getLogin forwards the caller's map unchanged.
 * OauthsLogin builds a two-entry map from the third-party type and openid. Both methods return the
 * Observable for LoginPresent to run.
 */
package com.soldetec.www.module_public.mvp.model;

import android.util.Log;

import com.soldetec.www.module_public.bean.LoginBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.LoginController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel implements LoginController.LoginModel {
    @Override
    public Observable<Result<LoginBean>> getLogin(Map<String,String> map) {
        return HttpManager.newInstance().getService(HttpApiService.class).getLogin(map);
    }
  @Override
    public Observable<Result<LoginBean>> OauthsLogin(String type, String openid) {
      // Logs the type and openid at error level on every call, before the request is built.
      Log.e("获取到的授权",type+"----"+openid);
      Map<String,String> params=new HashMap<>();
      // Uses the same endpoint as BindPhoneModel.OauthsLogin, but sends no mobile entry.
      params.put("type",type);
      params.put("openid",openid);
      return HttpManager.newInstance().getService(HttpApiService.class).OauthsLogin(params);
    }

}
