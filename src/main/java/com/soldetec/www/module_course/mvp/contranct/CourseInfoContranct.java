/*
 * Defines the MVP contract for a course info screen, with three requests: course details, a
 * chapter video token and purchase status. The model returns each one as an Rx Observable wrapped
 * in Result, and the presenter exposes one trigger per request over a view and a model. The view
 * gets each outcome through its own callback. The view receives BjyTokenData while the model
 * yields Result of BjyTokenBean, so a presenter has to unwrap the token before calling back.
 */
package com.soldetec.www.module_course.mvp.contranct;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.BjyTokenData;
import com.soldetec.www.module_course.bean.BuyBean;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface CourseInfoContranct {
    interface CourseInfoView extends MvpView {
        void SuccessData(CourseInfoBean data);
        /**
         * Receives the same CourseInfoBean type as SuccessData, so one details response can feed
         * both callbacks.
         */
        void initCoorLayout(CourseInfoBean data);
        void SuccessBjyToken(BjyTokenData data);
        void SuccessBuy(BuyBean baseEntity);
    }

    interface CourseInfoModule extends BaseModel {
        Observable<Result<CourseInfoBean>> getCourseInfo(String courseId);
        Observable<Result<BjyTokenBean>> getBjyToken(String chapterId);
        Observable<Result<BuyBean>> getIsBuy(String courseId);
    }

    abstract class CourseInfoPresenter extends BasePreaenter<CourseInfoView,CourseInfoModule> {
        public abstract void getCourseInfo(String courseId);
        public abstract void getBjyToken(String chapterId);
        public abstract void getIsBuy(String courseId);

    }
}
