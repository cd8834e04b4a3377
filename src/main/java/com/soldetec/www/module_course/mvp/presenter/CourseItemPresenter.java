/*
 * Fetches one page of a category's course list and maps the outcome onto the view's list states.
 * For page 1 the outcome is a full-screen error, an empty state or data. Later pages only show a
 * message and switch load-more on or off. The constructor stores the view and a new
 * CourseItemModel in the inherited fields that getItemData uses.
 */
package com.soldetec.www.module_course.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.bean.CourseItemList;
import com.soldetec.www.module_course.mvp.contranct.CourseItemContranct;
import com.soldetec.www.module_course.mvp.module.CourseItemModel;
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

    /****************************************************获取列表数据***************************************************************/
    @Override
    public void getItemData(String classifyId, int page) {
        HttpManager.newInstance().commonRequest(mModel.getItemData(classifyId,page), new BaseObserver<Result<CourseItemList>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CourseItemList> courseItemListResult) {
                // Errors and empty results branch on the page number because a failed first page
                // leaves nothing on screen, while a failed later page keeps the rows already
                // shown.
                if (courseItemListResult == null){
                    if (page == 1){
                        mView.ErrorData();
                    } else {
                        mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
                        mView.isLoadData(false);
                    }
                } else {

                    // A null data object, a null list and an empty list all count as no results.
                    // On page 1 that shows the empty state, and on later pages it ends paging with
                    // a message.
                    if (courseItemListResult.getData() == null || courseItemListResult.getData().getList() == null || courseItemListResult.getData().getList().size() == 0){
                        if (page == 1){
                            mView.NoData();
                        } else {
                            mView.showErrorMsg("已是最后数据！");
                            mView.isLoadData(false);
                        }
                    } else {
                        mView.SuccessData(courseItemListResult.getData().getList());
                        Log.e("获取的大小",""+courseItemListResult.getData().getList().size());

                        // A page with fewer than 10 items is taken as the last one: 7 items turn
                        // load-more off, and 10 keep it on. A final page of exactly 10 items
                        // therefore needs one more, empty, request before paging stops.
                        if (courseItemListResult.getData().getList().size() < 10){
                            mView.isLoadData(false);
                        } else {
                            mView.isLoadData(true);
                        }
                    }
                }
            }

            @Override
            public void onFail(ApiException e) {
                // When the request itself fails, page 1 shows the error state and later pages show
                // the network error text.
                if (page == 1){
                    mView.ErrorData();
                } else {
                    mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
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
}
