package com.baijiayun.jungan.module_course.mvp.model;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.jungan.module_course.api.CourseApiService;
import com.baijiayun.jungan.module_course.bean.CourseSelectClassBean;
import com.baijiayun.jungan.module_course.mvp.contract.CourseSelectClassContranct;

/**
 * Model for class selection. The call takes no arguments and returns one Result wrapping
 * CourseSelectClassBean.
 */
public class CourseSelectClassModel implements CourseSelectClassContranct.CourseSelectClassModel{

    @Override
    public j<Result<CourseSelectClassBean>> getCourseSelectClassData() {
        return HttpManager.getInstance().getService(CourseApiService.class).getCourseSelectClass();
    }
}
