/*
 * Loads the list of classes to choose from and passes it to the view, or switches the view to its
 * error state. The constructor stores the view and a new CourseSelectClassModel in the inherited
 * fields that getCourseSelectClassData uses. Each call runs one request, and its observer hands
 * the result to the view.
 */
package com.soldetec.www.module_course.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_course.bean.CourseSelectClassBean;
import com.soldetec.www.module_course.mvp.contranct.CourseSelectClassContranct;
import com.soldetec.www.module_course.mvp.module.CourseSelectClassModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseSelectClassPresenter extends CourseSelectClassContranct.CourseSelectClassPresenter {
    public CourseSelectClassPresenter(CourseSelectClassContranct.CourseSelectClassView mView) {
        this.mView = mView;
        mModel = new CourseSelectClassModel();
    }

    @Override
    public void getCourseSelectClassData() {
        HttpManager.newInstance().commonRequest(mModel.getCourseSelectClassData(), new BaseObserver<Result<CourseSelectClassBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CourseSelectClassBean> courseSelectClassBeanResult) {
                // Missing data and a failed request both end in ErrorData, so the view has one
                // error state for the two cases.
                if (courseSelectClassBeanResult.getData() == null){
                    mView.ErrorData();
                } else {
                    Log.e("获取到的数据",courseSelectClassBeanResult.getData().getList().size()+"----");
                    // Only the inner list reaches the view, and the wrapper bean goes no further
                    // than this method.
                    mView.SuccessData(courseSelectClassBeanResult.getData().getList());
                }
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
}
