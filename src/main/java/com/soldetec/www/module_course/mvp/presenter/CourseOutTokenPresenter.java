/*
 * Requests a chapter token for a course item and returns it to the view together with the isDown
 * flag and the item it was requested for. The request is asynchronous, so carrying these values
 * through the callback lets the view match each token to its item without keeping its own record.
 * A loading dialog stays open for the whole request and is closed in both the success and the
 * failure callback.
 */
package com.soldetec.www.module_course.mvp.presenter;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.soldetec.www.module_course.mvp.contranct.CourseOutContranct;
import com.soldetec.www.module_course.mvp.module.CourseOutTokenModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseOutTokenPresenter extends CourseOutContranct.CourseOutTokenPresenter {
    public CourseOutTokenPresenter(CourseOutContranct.CourseOutTokenView mView){
        this.mView = mView;
        mModel = new CourseOutTokenModel();
    }

    @Override
    public void getBjyToken(String chapterId, boolean isDown,CourseInfoChildData courseInfoChildData) {
        // Each path out of the callbacks below calls closeLoadV to match this call, and a new path
        // must do the same.
        mView.showLoadV("请求中.....");
        // isDown goes to the model as well, but does not change the request.
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(chapterId,isDown), new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<BjyTokenBean> listResult) {
                mView.closeLoadV();
                if (listResult.getData() == null) {
                    // When there is no payload, the server's own message is shown and
                    // SuccessBjyToken is not called.
                    mView.showErrorMsg(listResult.getMsg());
                    return;
                }
                // isDown and courseInfoChildData are handed back with the token, so the view
                // knows which item and which kind it belongs to.
                mView.SuccessBjyToken(listResult.getData().getList(),isDown,courseInfoChildData);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(ApiException e) {
                // No token callback follows a failure, so the only thing the view gets is the
                // exception's message.
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
