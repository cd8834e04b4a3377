package com.baijiayun.jungan.module_course.mvp.contract;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.bean.BjyTokenData;
import com.baijiayun.jungan.module_course.bean.CourseInfoBean;

public interface CourseOutContranct {
    interface CourseOutTokenView extends BaseView {
        /**
         * itemInfo and isDown come back as passed to getBjyToken, so the caller knows which child
         * item asked and why.
         */
        void SuccessBjyToken(BjyTokenData data, boolean isDown, CourseInfoBean.ListBean.ChildBean itemInfo);
    }

    interface CourseOutTokenModel extends BaseModel {
        /**
         * The presenter's version has no token parameter, so the presenter must supply this value.
         */
        j<Result<BjyTokenBean>> getBjyToken(String room_id,String token);
    }

    abstract class CourseOutTokenPresenter extends IBasePresenter<CourseOutTokenView, CourseOutTokenModel> {
        public abstract void getBjyToken(String room_id, boolean isDown, CourseInfoBean.ListBean.ChildBean itemInfo);
    }
}
