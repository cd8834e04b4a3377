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

/**
 * Loads the live schedule for a class and date, and fetches the token used to enter a live or
 * playback session.
 */
public class LiveMainPresenter extends LiveMainContranct.LiveMainPresenter {
    public LiveMainPresenter(LiveMainContranct.LiveMainView mView) {
        this.mView = mView;
        mModel = new LiveMainModel();
    }

    @Override
    public void getCurrentListMain(String class_id, String date,boolean isRefresh) {
        Log.e("这个是请求的数据",class_id+"--"+date);
        // A refresh shows no loading view, so onSuccess and onFail close it only when isRefresh is
        // false. These checks must stay in step with this one.
        if (!isRefresh){
            mView.showLoadV("请稍等...");
        }
        // This observer receives LiveMianListData directly, not wrapped in Result like the other
        // calls.
        HttpManager.newInstance().commonRequest(mModel.getCurrentListMain(class_id, date), new BaseObserver<LiveMianListData>(AppUtils.getContext()) {
            @Override
            public void onSuccess(LiveMianListData liveMianListData) {
                if (!isRefresh){
                    mView.closeLoadV();
                }
                mView.SuccessData(liveMianListData);
            }

            @Override
            public void onFail(ApiException e) {
                // On a first load the failure message is shown. On a refresh the view switches to
                // its error state instead.
                if (!isRefresh){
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
    public void getBjyToken(String live_id, boolean isPlayback) {
        mView.showLoadV("请求中.....");
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(live_id,isPlayback), new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<BjyTokenBean> listResult) {
                mView.closeLoadV();
                if (listResult.getData() == null) {
                    mView.showErrorMsg(listResult.getMsg());
                    return;
                }
                // isPlayback is passed back so the view knows whether the token is for playback or
                // for a live session.
                mView.SuccessBjyToken(listResult.getData().getList(),isPlayback);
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
