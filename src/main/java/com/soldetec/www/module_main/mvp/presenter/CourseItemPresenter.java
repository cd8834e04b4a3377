/*
 * Requests one page of the filtered course list through CourseItemModel and turns the outcome into
 * view calls: data, an empty state, an error state or a message, plus whether more pages can load.
 * On page 1 the result decides between full-screen states, while later pages only show a message,
 * so the list already on screen stays. The constructor stores the view and creates the model in
 * the contract base class fields.
 */
package com.soldetec.www.module_main.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.soldetec.www.module_main.mvp.contranct.CourseItemContranct;
import com.soldetec.www.module_main.mvp.module.CourseItemModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseItemPresenter extends CourseItemContranct.CourseItemPresenter {
    public CourseItemPresenter(CourseItemContranct.CourseItemView mView) {
        this.mView = mView;
        mModel = new CourseItemModel();
    }

    @Override
    public void getItemData(String title, String classify_id1, String classify_id2, String is_hot, String is_new, String is_free, String is_price, int page) {

        HttpManager.newInstance().commonRequest(mModel.getItemData(title,classify_id1,classify_id2,is_hot,is_new,is_free,is_price,page), new BaseObserver<Result<CourseItemListBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CourseItemListBean> courseItemListBeanResult) {
                // A null result is handled like a failure: page 1 shows the error state, while
                // later pages show the network error text and turn load-more off.
                if (courseItemListBeanResult == null) {
                    if (page == 1) {
                        mView.ErrorData();
                    } else {
                        mView.showErrorMsg(AppUtils.getContext().getResources().getString( R.string.network_error));
                        mView.isLoadData(false);
                    }

                } else {
                    // Data, list and a non-empty list are all required; if any is missing, the
                    // code falls through to the empty branch.
                    if (courseItemListBeanResult.getData() != null && courseItemListBeanResult.getData().getList() != null && courseItemListBeanResult.getData().getList().size() != 0) {
                        mView.SuccessData(courseItemListBeanResult.getData().getList());
                        Log.e("获取的大小111",""+courseItemListBeanResult.getData().getList().size());
                        // Fewer than 10 items marks the last page. For example, 7 items turn
                        // load-more off and 10 keep it on, so a last page of exactly 10 leaves
                        // load-more on.
                        if(courseItemListBeanResult.getData().getList().size()<10){

                            mView.isLoadData(false);
                        }else {
                            mView.isLoadData(true);
                        }
                    } else {
                        // An empty first page means no results, so NoData is shown; an empty later
                        // page shows an end message and turns load-more off.
                        if (page == 1) {
                            mView.NoData();
                        } else {
                            mView.showErrorMsg("已是最后数据！");
                            mView.isLoadData(false);
                        }
                    }

                }
            }

            @Override
            public void onFail(ApiException e) {
                // Load-more is left as it was here, unlike in the null-result branch.
                if(page==1){
                    mView.ErrorData();
                }else {
                    mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
                }

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
