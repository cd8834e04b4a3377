/*
 * Fetches the course class choices from MainApiService through the shared HttpManager.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.mvp.contranct.CourseSelectClassContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseSelectClassModel implements CourseSelectClassContranct.CourseSelectClassModel{

    @Override
    public Observable<Result<CourseSelectClassBean>> getCourseSelectClassData() {
        // Returns the Observable without subscribing, so the request goes out only when the
        // presenter subscribes; unlike TestListModel, it sends no parameters.
        return HttpManager.newInstance().getService(MainApiService.class).getCourseSelectClass();
    }
}
