/*
 * Declares the video token contract for a course outline. The presenter asks for a token by
 * chapter id, along with a download flag and the CourseInfoChildData item. The model returns an
 * RxJava Observable of Result holding BjyTokenBean. The view's SuccessBjyToken takes BjyTokenData
 * with a flag and item of the same types.
 */
package com.soldetec.www.module_course.mvp.contranct;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.BjyTokenData;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface CourseOutContranct {
    interface CourseOutTokenView extends MvpView {
        /**
         * isDown and itemInfo have the same types as the presenter's getBjyToken arguments, so a
         * result can carry both back to the view.
         */
        void SuccessBjyToken(BjyTokenData data, boolean isDown, CourseInfoChildData itemInfo);
    }

    interface CourseOutTokenModel extends BaseModel {
        /**
         * isDown is passed through from the presenter; the request itself only needs the id.
         */
        Observable<Result<BjyTokenBean>> getBjyToken(String chapterId, boolean isDown);
    }

    abstract class CourseOutTokenPresenter extends BasePreaenter<CourseOutTokenView, CourseOutTokenModel> {
        public abstract void getBjyToken(String chapterId, boolean isDown, CourseInfoChildData itemInfo);
    }
}
