/*
 * Drives the live schedule screen through LiveMainModel with two requests: the day-grouped list
 * for a date and category, and a token list for an id. For the list, isFirstLoad chooses the
 * feedback. A first load shows no dialog and uses the view's error state, while a reload wraps the
 * request in a waiting dialog and reports failures as a message. The token request always shows a
 * dialog and closes it before any result or error reaches the view.
 */
package com.soldetec.www.module_main.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.mvp.contranct.LiveMainContranct;
import com.soldetec.www.module_main.mvp.module.LiveMainModel;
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
    public void getCurrentListMain(String datetime, String classify, final boolean isFirstLoad) {
        Log.e("这个是请求的数据",datetime+"--"+classify);
        // The waiting dialog appears only on reloads, so each closeLoadV below is guarded by the
        // same flag to pair with it.
        if(!isFirstLoad){
            mView.showLoadV("请稍等...");

    }
        HttpManager.newInstance().commonRequest(mModel.getCurrentListMain(datetime, classify), new BaseObserver<LiveMianListData>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LiveMianListData liveMianListData) {
                if(!isFirstLoad){
                    mView.closeLoadV();
            }
                // The result is not wrapped in Result because the model already unwrapped and
                // regrouped it.
                mView.SuccessData(liveMianListData);
            }

            @Override
            public void onFail(ApiException e) {
                // A failed reload closes the dialog and shows the exception message, while a
                // failed first load shows ErrorData instead.
                if(!isFirstLoad){
                    mView.closeLoadV();

                    mView.showErrorMsg(e.getMessage());
            }else {
                    mView.ErrorData();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getBjyToken(String id, boolean isDown) {

        mView.showLoadV("请求中.....");
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(id, isDown), new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<BjyTokenBean> bjyTokenBeanResult) {
                mView.closeLoadV();
                // With no data body, the response's own message is shown and SuccessBjyToken is
                // not called.
                if (bjyTokenBeanResult.getData() == null) {
                    mView.showErrorMsg(bjyTokenBeanResult.getMsg());
                    return;
                }
                // isDown is passed back to the view unchanged, alongside the list.
                mView.SuccessBjyToken(bjyTokenBeanResult.getData().getList(),isDown);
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
