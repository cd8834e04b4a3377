package com.baijiayun.jungan.module_course.mvp.model;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.jungan.module_course.api.CourseApiService;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.mvp.contract.CourseOutContranct;

/**
 * Model that only fetches a video token, by course id and phone number, through the same endpoint
 * as the chapter and info models.
 */
public class CourseOutTokenModel implements CourseOutContranct.CourseOutTokenModel {

    @Override
    public j<Result<BjyTokenBean>> getBjyToken(String courseId, String phone) {
        return HttpManager.getInstance().getService(CourseApiService.class).getBjyVideoToken(courseId,phone);
    }
}
