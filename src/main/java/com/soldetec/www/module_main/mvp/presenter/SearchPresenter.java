/*
 * Runs a paged title search through SearchModel and reports each page to the view with a load-more
 * flag, an empty state or a message. Page 1 uses full-screen states, while later pages only show
 * messages, so results already shown stay in place.
 */
package com.soldetec.www.module_main.mvp.presenter;

import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_main.mvp.contranct.SearchContranct;
import com.soldetec.www.module_main.mvp.module.SearchModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SearchPresenter extends SearchContranct.SearchPresenter {
    public SearchPresenter(SearchContranct.SearchView mView) {
        this.mView = mView;
        mModel = new SearchModel();
    }

    @Override
    public void getIndexItem(String title, int page) {
        HttpManager.newInstance().commonRequest(mModel.getIndexItem(title, page), new BaseObserver<Result<CourseItemListBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CourseItemListBean> courseItemListBeanResult) {
                if(courseItemListBeanResult.getData().getList() !=null&&courseItemListBeanResult.getData().getList().size()!=0){
                    // Ten or more items keep load-more on and fewer turn it off: 9 results on page
                    // 1 end paging.
                    mView.LoadMore(courseItemListBeanResult.getData().getList().size()<10?false:true);
                    mView.SuccessIndexItemData(courseItemListBeanResult.getData().getList());
                }else {
                    if(page==1){
                        mView.NoData();
                    }else {
                        // An empty later page shows a fixed message and does not change the
                        // load-more flag.
                        mView.showErrorMsg("已经是最后一页了！");
                    }

                }

            }

            @Override
            public void onFail(ApiException e) {
                // A failed later page shows a fixed message and turns load-more on again, so
                // paging stays available after the error.
                if(page==1){
                    mView.ErrorData();
                }else {
                    mView.showErrorMsg("服务器繁忙，请稍后尝试！");
                    mView.LoadMore(true);
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
