package com.soldetec.www.module_course.mvp.module;

import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.mvp.contranct.CourseOutContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

/**
 * Model that only fetches a video token, by lesson id, through the same endpoint as the info
 * model. isDown (play or download) does not change the request.
 */
public class CourseOutTokenModel implements CourseOutContranct.CourseOutTokenModel {

    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String chapterId, boolean isDown) {
        return HttpManager.newInstance().getService(CourseApiService.class).getBjyVideoToken(chapterId);
    }
}
