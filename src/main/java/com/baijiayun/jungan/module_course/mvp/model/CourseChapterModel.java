/*
 * Supplies the chapter presenter with its two network requests. Each method takes CourseApiService
 * from HttpManager's shared instance and returns that service call's value unchanged, which the
 * presenter then passes to commonRequest.
 */
package com.baijiayun.jungan.module_course.mvp.model;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.jungan.module_course.api.CourseApiService;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.bean.CourseChapterInfo;
import com.baijiayun.jungan.module_course.mvp.contract.CourseChapterContract;

public class CourseChapterModel implements CourseChapterContract.ICourseChapterModule {

    @Override
    public j<Result<CourseChapterInfo>> getChapterInfo(String chapterId) {
        return HttpManager.getInstance().getService(CourseApiService.class).getChapterInfo(chapterId);
    }

    @Override
    public j<Result<BjyTokenBean>> getBjyToken(String courseId, String phone) {
        // The logged-in user's phone number is sent with the course id, and the call goes to
        // getBjyVideoToken.
        return HttpManager.getInstance().getService(CourseApiService.class).getBjyVideoToken(courseId, phone);
    }
}
