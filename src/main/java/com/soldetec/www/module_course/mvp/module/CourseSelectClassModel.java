/*
 * Model that fetches the course classes from the CourseApiService provided by HttpManager.
 */
package com.soldetec.www.module_course.mvp.module;

import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.CourseSelectClassBean;
import com.soldetec.www.module_course.mvp.contranct.CourseSelectClassContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseSelectClassModel implements CourseSelectClassContranct.CourseSelectClassModel{

    @Override
    public Observable<Result<CourseSelectClassBean>> getCourseSelectClassData() {
        // The Observable is returned as it is; threading and errors are left to whoever
        // subscribes.
        return HttpManager.newInstance().getService(CourseApiService.class).getCourseSelectClass();
    }
}
