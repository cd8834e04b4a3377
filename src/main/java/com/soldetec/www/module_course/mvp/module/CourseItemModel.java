package com.soldetec.www.module_course.mvp.module;

import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.CourseItemList;
import com.soldetec.www.module_course.mvp.contranct.CourseItemContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseItemModel implements CourseItemContranct.CourseItemModel{

    @Override
    public Observable<Result<CourseItemList>> getItemData(String classifyId,int page) {
        // The page is sent as a string. The empty-string concatenation turns, for example, 3
        // into "3".
        return HttpManager.newInstance().getService(CourseApiService.class).getCourseList(classifyId,""+page);
    }
}
