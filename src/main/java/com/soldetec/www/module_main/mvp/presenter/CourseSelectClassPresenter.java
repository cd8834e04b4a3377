/*
 * Loads the course class selection data once through CourseSelectClassModel. Its list is passed to
 * the view, and a missing data body or a failed request both lead to the same ErrorData call.
 */
package com.soldetec.www.module_main.mvp.presenter;

import android.util.Log;

import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.mvp.contranct.CourseSelectClassContranct;
import com.soldetec.www.module_main.mvp.module.CourseSelectClassModel;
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
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CourseSelectClassBean> courseSelectClassBeanResult) {
                // Only the data body is checked for null. The list inside is passed on with no
                // empty check, so an empty list still reaches SuccessData.
                if(courseSelectClassBeanResult.getData()== null){
                    mView.ErrorData();
                }else {
                    Log.e("获取到的数据",courseSelectClassBeanResult.getData().getList().size()+"----");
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
        });
    }
}
