/*
 * Builds the only request the face list screen uses: getFaceList takes no parameters and returns
 * CourseApiService's call, which CourseFacePresenter runs through commonRequest.
 */
package com.baijiayun.jungan.module_course.mvp.model;

import b.a.j;

import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.jungan.module_course.api.CourseApiService;
import com.baijiayun.jungan.module_course.bean.CourseFaceBean;
import com.baijiayun.jungan.module_course.mvp.contract.CourseFaceContract;

import www.baijiayun.module_common.bean.ListItemResult;

public class CourseFaceModel implements CourseFaceContract.ICourseFaceModule {
    @Override
    public j<ListItemResult<CourseFaceBean>> getFaceList() {
        return HttpManager.getInstance().getService(CourseApiService.class).getFaceList() ;
    }
}
