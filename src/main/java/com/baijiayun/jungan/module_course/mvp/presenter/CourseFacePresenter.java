/*
 * Loads the face list for its view in one request through CourseFaceModel. The loading view is
 * shown in onPreRequest. A non-empty list goes to dataSuccess, a null or empty list to showNoData,
 * and a failure to a toast followed by the error state. onComplete does nothing, so one of those
 * three calls is the view's only follow-up.
 */
package com.baijiayun.jungan.module_course.mvp.presenter;

import b.a.b.b_2;
import b.a.j;

import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.basic.libwapper.http.exception.ApiException;
import com.baijiayun.basic.libwapper.http.observer.BJYNetObserver;
import com.baijiayun.jungan.module_course.bean.CourseFaceBean;
import com.baijiayun.jungan.module_course.mvp.contract.CourseFaceContract;
import com.baijiayun.jungan.module_course.mvp.model.CourseFaceModel;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public class CourseFacePresenter extends CourseFaceContract.AbstractCourseFacePresenter {

    public CourseFacePresenter(CourseFaceContract.ICourseFaceView mView) {
        this.mView = mView;
        this.mModel = new CourseFaceModel();
    }

    @Override
    public void getFaceList() {
        j<ListItemResult<CourseFaceBean>> faceList = ((CourseFaceContract.ICourseFaceModule) mModel).getFaceList();
        HttpManager.getInstance().commonRequest(faceList, new BJYNetObserver<ListItemResult<CourseFaceBean>>() {
            @Override
            public void onSuccess(ListItemResult<CourseFaceBean> courseFaceBeanListItemResult) {
                handleFaceList(courseFaceBeanListItemResult);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onSubscribe(b_2 d) {
                // The subscription is registered with the base presenter through addSubscribe, as
                // in the other presenters.
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            public void handleFaceList(ListItemResult<CourseFaceBean> courseFaceBeanListItemResult) {
                List<CourseFaceBean> list = courseFaceBeanListItemResult.getList();
                // Null and zero-length lists are treated alike; for example, a response whose list
                // is [] shows the empty state, not an empty list.
                if (list == null || list.size() == 0) {
                    mView.showNoData();
                } else {
                    mView.dataSuccess(list);
                }

            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorData();
            }
        });
    }
}
