/*
 * getUserInfo shows a loading view and runs the model's request for the given parts through
 * HttpManager. The observer closes that view on both success and failure, then either passes the
 * UserBean out to the view or shows the error text. The constructor sets the base class's mView
 * and mModel, which getUserInfo uses.
 */
package com.soldetec.www.module_usering.mvp.presenter;

import com.soldetec.www.module_usering.bean.UserBean;
import com.soldetec.www.module_usering.mvp.controller.UserController;
import com.soldetec.www.module_usering.mvp.model.UserModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Saves the profile sent as multipart RequestBody parts and passes the saved profile to the view.
 */
public class UserPresent extends UserController.UserPresenter {

    public UserPresent(UserController.UserView mView) {
        this.mView = mView;
        this.mModel = new UserModel();
    }


    @Override
    public void getUserInfo(Map<String, RequestBody> params) {
        mView.showLoadV("请稍等...");
        HttpManager.newInstance()
                .commonRequest(mModel.getUserInfo(params), new BaseObserver<Result<UserBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Result<UserBean> data) {
                        mView.closeLoadV();
                        // Only the payload reaches the view, so any other fields of the Result are
                        // dropped here; the feedback presenter, by contrast, passes the whole
                        // Result.
                        mView.getInfo(data.getData());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        mView.closeLoadV();
                        // The error text comes straight from the ApiException message.
                        mView.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
