/*
 * Loads a course's details, its purchase status and a chapter token for the course screen. Each of
 * these is one request through HttpManager, and a BaseObserver routes the result back to the view.
 * The constructor stores the view and a new CourseInfoModule in the inherited mView and mModel
 * fields, which every request method uses, so it must run first. Each call builds its own
 * observer, and the view learns the outcome only through its callbacks: SuccessData, SuccessBuy or
 * SuccessBjyToken on success, and ErrorData or showErrorMsg otherwise.
 */
package com.soldetec.www.module_course.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.BuyBean;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_course.mvp.contranct.CourseInfoContranct;
import com.soldetec.www.module_course.mvp.module.CourseInfoModule;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseInfoPresenter extends CourseInfoContranct.CourseInfoPresenter {

    public CourseInfoPresenter(CourseInfoContranct.CourseInfoView mView) {
        this.mView = mView;
        mModel = new CourseInfoModule();
    }

    @Override
    public void getCourseInfo(String course_id) {
        HttpManager.newInstance().commonRequest(mModel.getCourseInfo(course_id), new BaseObserver<Result<CourseInfoBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CourseInfoBean> courseInfoBeanResult) {
                // A response without data is treated like a failed request, so the view shows its
                // error state instead of receiving null.
                if (courseInfoBeanResult.getData() == null){
                    mView.ErrorData();
                    return;
                }
                Log.e("获取到的数据",courseInfoBeanResult.getData().getInfo().getCourse_cover()+"----");
                mView.SuccessData(courseInfoBeanResult.getData());
            }

            @Override
            public void onFail(ApiException e) {
                mView.ErrorData();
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
    public void getIsBuy(String course_id) {
        // Unlike the other two requests, this one passes the data on even when it is null, so the
        // view must handle an empty purchase result itself.
        HttpManager.newInstance().commonRequest(mModel.getIsBuy(course_id), new BaseObserver<Result<BuyBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<BuyBean> buyBeanResult) {
                mView.SuccessBuy(buyBeanResult.getData());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getBjyToken(String chapterId) {
        // The loading dialog opened here is closed in both onSuccess and onFail, so any new exit
        // path added to these callbacks must also call closeLoadV.
        mView.showLoadV("请求中.....");
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(chapterId), new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<BjyTokenBean> listResult) {
                mView.closeLoadV();
                if (listResult.getData() == null) {
                    // A missing payload is reported with the message the server put in the result,
                    // not with a generic error.
                    mView.showErrorMsg(listResult.getMsg());
                    return;
                }
                // Only the list inside the token bean reaches the view, not the bean itself.
                mView.SuccessBjyToken(listResult.getData().getList());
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
