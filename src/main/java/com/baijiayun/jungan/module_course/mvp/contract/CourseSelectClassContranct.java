package com.baijiayun.jungan.module_course.mvp.contract;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.jungan.module_course.bean.CourseSelectClassBean;
import com.baijiayun.jungan.module_course.bean.CourseSelectClassData;

import java.util.List;

public interface CourseSelectClassContranct {
    interface CourseSelectClassView extends MultiStateView {
        /**
         * Gets the data list unwrapped from the CourseSelectClassBean result.
         */
        void SuccessData(List<CourseSelectClassData> data);
    }

    interface CourseSelectClassModel extends BaseModel {
        /**
         * Takes no parameters, so the same request is sent every time it is called.
         */
        j<Result<CourseSelectClassBean>> getCourseSelectClassData();
    }

    abstract class CourseSelectClassPresenter extends IBasePresenter<CourseSelectClassView, CourseSelectClassModel> {
        public abstract void getCourseSelectClassData();
    }
}
