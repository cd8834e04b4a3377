/*
 * Gathers the four requests the course detail presenter can issue. Course info and the video token
 * go through CourseApiService, while sending and checking a verification code go through
 * VerifyCodeApiService from the common module. Each method fetches its service from HttpManager's
 * shared instance and returns what the service method returns.
 */
package com.baijiayun.jungan.module_course.mvp.model;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.jungan.module_course.api.CourseApiService;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.bean.CourseInfoBean;
import com.baijiayun.jungan.module_course.mvp.contract.CourseInfoContract;

import www.baijiayun.module_common.api.VerifyCodeApiService;

public class CourseInfoModel implements CourseInfoContract.CourseInfoModule {

    @Override
    public j<Result<CourseInfoBean>> getCourseInfo(String shopId, int login_flag) {
        // login_flag is passed through as given; CourseInfoPresenter sends 1 when a user is logged
        // in and 0 otherwise.
        return HttpManager.getInstance().getService(CourseApiService.class).getCourseInfo(shopId, login_flag);
    }

    @Override
    public j<Result> verifyCode(String verify_id, String verify_token, String phoneStr) {
        return HttpManager.getInstance().getService(VerifyCodeApiService.class).verifyCode(verify_id, verify_token, phoneStr) ;
    }

    @Override
    public j<Result<BjyTokenBean>> getBjyToken(String courseId, String phone) {
        return HttpManager.getInstance().getService(CourseApiService.class).getBjyVideoToken(courseId, phone);
    }

    @Override
    public j<Result> sendCode(String key, String signStr) {
        return HttpManager.getInstance().getService(VerifyCodeApiService.class).sendCode(key, signStr);
    }
}
