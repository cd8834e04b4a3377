/*
 * Loads the learning list through MyLearModel in one request with no page argument. The view then
 * receives the items, an empty state or an error state, and the load-more flag is set before the
 * items are handed over.
 */
package com.soldetec.www.module_main.mvp.presenter;

import com.soldetec.www.module_main.bean.MyLearBean;
import com.soldetec.www.module_main.mvp.contranct.MyLearContranct;
import com.soldetec.www.module_main.mvp.module.MyLearModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MyLearPresenter extends MyLearContranct.MyLearPresenter {
    public MyLearPresenter(MyLearContranct.MyLearView mView) {
        this.mView = mView;
        mModel = new MyLearModel();
    }

    @Override
    public void getLearList() {

        HttpManager.newInstance().commonRequest(mModel.getLearList(), new BaseObserver<Result<MyLearBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<MyLearBean> myLearBeanResult) {
                // Only the list is checked; a null or empty list leads to NoData.
                if(myLearBeanResult.getData().getList()!=null&&myLearBeanResult.getData().getList().size()!=0){

                    // Fewer than 10 items turn load-more off: 4 items give false and 12 give true.
                    mView.LoadMore(myLearBeanResult.getData().getList().size()<10?false:true);
                    mView.SuccessIndexItemData(myLearBeanResult.getData().getList());
                }else {
                    mView.NoData();
                }
            }

            @Override
            public void onFail(ApiException e) {

                mView.ErrorData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
