/*
 * Submits the feedback form. setOpinion shows a loading view, then runs the model's request for
 * the given map through HttpManager. On success the observer closes the loading view and hands the
 * whole Result to the view; on failure it closes the view and shows the error message. The
 * constructor sets the base class's mView and mModel, which setOpinion relies on.
 */
package com.soldetec.www.module_usering.mvp.presenter;

import com.soldetec.www.module_usering.bean.FeedbackBean;
import com.soldetec.www.module_usering.mvp.controller.FeedBackController;
import com.soldetec.www.module_usering.mvp.model.FeedBackModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FeedBackPresenter extends FeedBackController.FeedBackPresenter {

    public FeedBackPresenter(FeedBackController.FeedBackView mView) {
        this.mView = mView;
        this.mModel = new FeedBackModel();
    }

    @Override
    public void setOpinion(Map<String, String> map) {
        mView.showLoadV("提交中...");
        HttpManager.newInstance()
                .commonRequest(mModel.setOpinion(map), new BaseObserver<Result<FeedbackBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Result<FeedbackBean> data) {
                        // The loading view is closed first in both callbacks, so it does not
                        // outlive the request on either path.
                        mView.closeLoadV();
                        mView.setData(data);

                    }

                    @Override
                    public void onFail(ApiException e) {
                        mView.closeLoadV();
                        mView.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
