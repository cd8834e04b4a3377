/*
 * Declares the three roles for loading the course class choices. The model fetches them as a
 * Result<CourseSelectClassBean>, the presenter's getCourseSelectClassData starts that request, and
 * the view gets the class list through SuccessData.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.CourseClassflyData;
import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface CourseSelectClassContranct {
    interface CourseSelectClassView extends MvpView {
        void SuccessData(List<CourseClassflyData> data);
    }

    interface CourseSelectClassModel extends BaseModel {
        Observable<Result<CourseSelectClassBean>> getCourseSelectClassData();
    }

    /**
     * As BasePreaenter requires, implementations assign mView and mModel in their constructor; the
     * request takes no arguments.
     */
    abstract class CourseSelectClassPresenter extends BasePreaenter<CourseSelectClassView, CourseSelectClassModel> {
        public abstract void getCourseSelectClassData();
    }
}
