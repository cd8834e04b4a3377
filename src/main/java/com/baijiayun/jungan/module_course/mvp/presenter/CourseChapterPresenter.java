/*
 * Runs the chapter screen's two requests through CourseChapterModel and routes each outcome to the
 * view. Both go through HttpManager.commonRequest, and every subscription handed to onSubscribe is
 * registered with addSubscribe on the base presenter. Chapter info shows its loading view in
 * onPreRequest and closes it in onComplete or onFail. The token request opens the loading view
 * itself before building the request, and it closes that view only in its success or failure
 * handler.
 */
package com.baijiayun.jungan.module_course.mvp.presenter;

import b.a.b.b_2;
import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.helper.AppUserInfoHelper;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.basic.libwapper.http.exception.ApiException;
import com.baijiayun.basic.libwapper.http.observer.BJYNetObserver;
import com.baijiayun.basic.libwapper.http.observer.BaseObserver;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.bean.CourseChapterInfo;
import com.baijiayun.jungan.module_course.bean.CourseChapterItemInfo;
import com.baijiayun.jungan.module_course.mvp.contract.CourseChapterContract;
import com.baijiayun.jungan.module_course.mvp.model.CourseChapterModel;

/**
 * Presenter for the chapter screen. The flag given to each request, and for tokens the chapter
 * item, are passed back to the view unchanged with each result, so the view can tell which request
 * it is answering.
 */
public class CourseChapterPresenter extends CourseChapterContract.AbstractCourseChapterPresenter {

    /**
     * Binds the view and creates this presenter's own model; each request casts mModel to the
     * chapter model interface.
     */
    public CourseChapterPresenter(CourseChapterContract.ICourseChapterView view) {
        this.mView = view;
        this.mModel = new CourseChapterModel();
    }

    @Override
    public void getChapterInfo(String chapterId, boolean isFree) {
        j<Result<CourseChapterInfo>> commonRequest = ((CourseChapterContract.ICourseChapterModule) mModel).getChapterInfo(chapterId);
        HttpManager.getInstance().commonRequest(commonRequest, new BJYNetObserver<Result<CourseChapterInfo>>() {
            @Override
            public void onSuccess(Result<CourseChapterInfo> chapterInfoResult) {
                handleChapterInfo(chapterInfoResult);
            }

            @Override
            public void onPreRequest() {
                // The loading view opened here is closed on both exits, in onComplete for success
                // and in onFail for errors.
                mView.showLoadV();
            }

            @Override
            public void onSubscribe(b_2 d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }

            public void handleChapterInfo(Result<CourseChapterInfo> chapterInfoResult) {
                mView.dataSuccess(chapterInfoResult.getData(), isFree);
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.closeLoadV();
            }
        });
    }

    @Override
    public void getBjyToken(String courseId, boolean isDown, CourseChapterItemInfo info) {
        // Precondition: a user must be logged in, because getUserPhone is called on the returned
        // user info without a null check.
        final UserLoginBean userInfo = AppUserInfoHelper.getInstance().getUserInfo();
        // Unlike getChapterInfo, the loading view is opened here rather than in an onPreRequest
        // callback, before the request is even built.
        mView.showLoadV("请求中.....");
        j<Result<BjyTokenBean>> commonRequest = ((CourseChapterContract.ICourseChapterModule) mModel).getBjyToken(courseId, userInfo.getUserPhone());
        HttpManager.getInstance().commonRequest(commonRequest, new BaseObserver<Result<BjyTokenBean>>() {
            @Override
            public void onSuccess(Result<BjyTokenBean> bjyTokenBeanResult) {
                handleBjyTokenResult(bjyTokenBeanResult);
            }

            @Override
            public void onSubscribe(b_2 d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
            }

            // The loading view is closed first, then getData().getList() is handed to the view as
            // the token data.
            public void handleBjyTokenResult(Result<BjyTokenBean> bjyTokenBeanResult) {
                //关闭loading-view
                mView.closeLoadV();
                // The token list is passed on with the same isDown and info the caller gave.
                mView.SuccessBjyToken(bjyTokenBeanResult.getData().getList(), isDown, info);

            }

            @Override
            public void onFail(ApiException e) {
                // Close comes before the toast here, the reverse of getChapterInfo's onFail;
                // either way the loading view ends up hidden.
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }
        });
    }


}
