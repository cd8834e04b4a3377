/*
 * Drives the live-class screen by loading the class list for a date and category and by fetching a
 * chapter token to enter a class. The constructor stores the view and a new LiveMainModel in the
 * inherited fields that both request methods use. Each request goes through HttpManager with its
 * own observer that reports back to the view. The list request takes LiveMianListData directly
 * rather than a Result and passes it on whole, while the token request unwraps a list from a
 * Result.
 */
package com.soldetec.www.module_course.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.LiveMianListData;
import com.soldetec.www.module_course.mvp.contranct.LiveMainContranct;
import com.soldetec.www.module_course.mvp.module.LiveMainModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class LiveMainPresenter extends LiveMainContranct.LiveMainPresenter {
    public LiveMainPresenter(LiveMainContranct.LiveMainView mView) {
        this.mView = mView;
        mModel = new LiveMainModel();
    }

    @Override
    public void getCurrentListMain(String datetime, String classify,boolean isFirstLoad) {
        Log.e("这个是请求的数据",datetime+"--"+classify);
        // The first load shows no loading dialog, so onSuccess and onFail close it only when
        // isFirstLoad is false. These checks must stay in step with this one.
        if (!isFirstLoad){
            mView.showLoadV("请稍等...");
        }
        HttpManager.newInstance().commonRequest(mModel.getCurrentListMain(datetime, classify), new BaseObserver<LiveMianListData>(AppUtils.getContext()) {
            @Override
            public void onSuccess(LiveMianListData liveMianListData) {
                if (!isFirstLoad){
                    mView.closeLoadV();
                }
                // The response is passed to the view with no null or empty check here, so the view
                // must handle an empty or missing list.
                mView.SuccessData(liveMianListData);
            }

            @Override
            public void onFail(ApiException e) {
                // A later load shows the failure message. A failed first load switches the view to
                // its error state instead.
                if (!isFirstLoad){
                    mView.closeLoadV();
                    mView.showErrorMsg(e.getMessage());
                } else {
                    mView.ErrorData();
                }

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
    public void getBjyToken(String chapterId, boolean isShow) {
        // Unlike the list request, this one always shows the dialog, so both callbacks close it
        // without any condition.
        mView.showLoadV("请求中.....");
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(chapterId,isShow), new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<BjyTokenBean> listResult) {
                mView.closeLoadV();
                if (listResult.getData() == null) {
                    // When there is no payload, the server's message is shown and SuccessBjyToken
                    // is skipped, so in that case the view does not get isShow back.
                    mView.showErrorMsg(listResult.getMsg());
                    return;
                }
                // isShow is handed back to the view as the caller gave it.
                mView.SuccessBjyToken(listResult.getData().getList(),isShow);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
