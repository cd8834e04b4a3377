/*
 * Ties a chapter view, model and presenter together. Each presenter request has a matching model
 * call and a view callback. The presenter's getBjyToken carries isDown and the chapter item next
 * to the room id, and SuccessBjyToken takes the same two back along with the token data.
 */
package com.baijiayun.jungan.module_course.mvp.contract;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.bean.BjyTokenData;
import com.baijiayun.jungan.module_course.bean.CourseChapterInfo;
import com.baijiayun.jungan.module_course.bean.CourseChapterItemInfo;

public interface CourseChapterContract {
    interface ICourseChapterView  extends BaseView {
        /**
         * Takes the same boolean refresh as the presenter's getChapterInfo.
         */
        void dataSuccess(CourseChapterInfo courseChapterInfo,boolean refresh);
        void SuccessBjyToken(BjyTokenData data, boolean isDown, CourseChapterItemInfo itemInfo);
    }

    interface ICourseChapterModule extends BaseModel {
        /**
         * The model's token call yields BjyTokenBean results, while the view's callback takes
         * BjyTokenData.
         */
        j<Result<CourseChapterInfo>> getChapterInfo(String period_id);
        /**
         * The presenter's getBjyToken takes no phone number, so it must supply this one itself.
         */
        j<Result<BjyTokenBean>> getBjyToken(String room_id,String phone);
    }

    abstract class AbstractCourseChapterPresenter extends IBasePresenter<ICourseChapterView, ICourseChapterModule> {
        public abstract void getChapterInfo(String period_id,boolean refresh);
        public abstract void getBjyToken(String room_id,boolean isDown, CourseChapterItemInfo itemInfo);
    }
}
