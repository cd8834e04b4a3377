/*
 * Links view, model and presenter for saving the profile. The parameters are a map of ready-made
 * request bodies, and the model returns a Result wrapping UserBean. The view's getInfo receives
 * only the unwrapped UserBean.
 */
package com.soldetec.www.module_usering.mvp.controller;

import com.soldetec.www.module_usering.bean.UserBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for saving the profile (multipart form, optional avatar image).
 */
public interface UserController {
    interface UserView extends MvpView {
        void getInfo(UserBean userBean);
    }
    interface UserModel extends BaseModel {
        Observable<Result<UserBean>> getUserInfo(Map<String, RequestBody> params);
    }
    abstract class UserPresenter extends BasePreaenter<UserView, UserModel> {
        public abstract void getUserInfo(Map<String, RequestBody> params);
    }
}
