/*
 * Sends the user id and class id through TestListModel. On success the data body goes to
 * SuccessData, and on failure the exception message goes to showErrorMsg. Before handing over the
 * data, it logs one field of the body and whether the view is set.
 */
package com.soldetec.www.module_main.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_main.bean.TestListData;
import com.soldetec.www.module_main.mvp.contranct.TestListContranct;
import com.soldetec.www.module_main.mvp.module.TestListModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Loads the test list data for a user id and a class id and passes the data body straight to
 * the view.
 */
public class TestListPresenter extends TestListContranct.TestListPresenter {
    public TestListPresenter(TestListContranct.TestListView mView) {
        this.mView = mView;
        mModel = new TestListModel();
    }

    @Override
    public void getTestListData(String uid, String classify_id) {
        HttpManager.newInstance().commonRequest(mModel.getTestListData(uid, classify_id), new BaseObserver<Result<TestListData>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<TestListData> testListDataResult) {
                Log.e("获取到的数据",testListDataResult.getData().getCorrect()+"----");

                // This check only chooses which line is logged; SuccessData below is reached in
                // both branches.
                if(mView == null){
                    Log.e("题库主","yes");

                }else {
                    Log.e("题库主","no");
                }
                mView.SuccessData(testListDataResult.getData());
            }

            @Override
            public void onFail(ApiException e) {
                // Failures are shown only as a message, and the view's error state is not used
                // here.
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
