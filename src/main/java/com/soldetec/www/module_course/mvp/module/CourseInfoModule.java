/*
 * Implements the course info model by handing each request to the CourseApiService obtained from
 * HttpManager. Each call returns the service Observable unchanged, so threading, subscription and
 * error handling are left to the caller.
 */
package com.soldetec.www.module_course.mvp.module;

import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.BuyBean;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_course.mvp.contranct.CourseInfoContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseInfoModule implements CourseInfoContranct.CourseInfoModule {
    @Override
    public Observable<Result<CourseInfoBean>> getCourseInfo(String courseId) {
        return HttpManager.newInstance().getService(CourseApiService.class).getCourseInfo(courseId);
    }

    @Override
    public Observable<Result<BuyBean>> getIsBuy(String courseId) {
        return HttpManager.newInstance().getService(CourseApiService.class).getIsBuy(courseId);
    }

    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String chapterId) {
        // The chapter token comes from the getBjyVideoToken endpoint, the same one LiveMainModel
        // calls for its tokens.
        return HttpManager.newInstance().getService(CourseApiService.class).getBjyVideoToken(chapterId);
    }
}
