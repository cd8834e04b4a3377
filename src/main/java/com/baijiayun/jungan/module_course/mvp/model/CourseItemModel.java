package com.baijiayun.jungan.module_course.mvp.model;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.jungan.module_course.api.CourseApiService;
import com.baijiayun.jungan.module_course.bean.CourseItemList;
import com.baijiayun.jungan.module_course.mvp.contract.CourseItemContranct;

public class CourseItemModel implements CourseItemContranct.CourseItemModel{

    @Override
    public j<Result<CourseItemList>> getItemData(String id,int position) {
        // The position is sent as a string. The empty-string concatenation turns, for example, 3
        // into "3".
        return HttpManager.getInstance().getService(CourseApiService.class).getCourseList(id,""+position);
    }
}
