/*
 * Loads the index data through IndexItemModel and hands the data body to the view, then turns
 * load-more off because the request takes no page.
 */
package com.soldetec.www.module_main.mvp.presenter;

import com.soldetec.www.module_main.bean.IndexBean;
import com.soldetec.www.module_main.mvp.contranct.IndexItemContranct;
import com.soldetec.www.module_main.mvp.module.IndexItemModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class IndexItemPresenter extends IndexItemContranct.IndexItemPresenter {
    public IndexItemPresenter(IndexItemContranct.IndexItemView mView) {
        this.mView = mView;
        mModel = new IndexItemModel();
    }

    @Override
    public void getIndexData() {

        HttpManager.newInstance().commonRequest(mModel.getIndexData(), new BaseObserver<Result<IndexBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<IndexBean> indexBeanResult) {
                // The data body is passed as getData returns it, with no null check.
                mView.SuccessIndexData(indexBeanResult.getData());
                mView.LoadMore(false);
            }

            @Override
            public void onFail(ApiException e) {
                // Any failure shows the view's full error state.
                mView.ErrorData();

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
