/*
 * Provides the subject list request. subjectType goes unchanged to
 * CourseApiService.getSubjectInfo, taken from HttpManager's shared instance, and the
 * ListItemResult of SubjectItemBean is returned for the caller to run.
 */
package com.baijiayun.jungan.module_course.mvp.model;

import b.a.j;

import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.jungan.module_course.api.CourseApiService;
import com.baijiayun.jungan.module_course.bean.SubjectItemBean;
import com.baijiayun.jungan.module_course.mvp.contract.SubjectListContract;

import www.baijiayun.module_common.bean.ListItemResult;

public class SubjectListModule implements SubjectListContract.ISubjectListModule{

    @Override
    public j<ListItemResult<SubjectItemBean>> getSubjectInfo(String subjectType) {
        return HttpManager.getInstance().getService(CourseApiService.class).getSubjectInfo(subjectType) ;
    }

}
