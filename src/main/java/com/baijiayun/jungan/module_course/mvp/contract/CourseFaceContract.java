/*
 * Declares the face course list contract: the presenter's no-argument getFaceList pairs with the
 * model call of the same name, and the view, a MultiStateView, gets the CourseFaceBean list.
 */
package com.baijiayun.jungan.module_course.mvp.contract;

import b.a.j;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.jungan.module_course.bean.CourseFaceBean;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface CourseFaceContract {
    interface ICourseFaceView  extends MultiStateView{
        void dataSuccess(List<CourseFaceBean> bean);
    }

    interface ICourseFaceModule extends BaseModel {
        /**
         * Wraps the list in ListItemResult, while the view's dataSuccess takes the bare List.
         */
        j<ListItemResult<CourseFaceBean>> getFaceList();
    }

    abstract class AbstractCourseFacePresenter extends IBasePresenter<ICourseFaceView, ICourseFaceModule> {
        public abstract void getFaceList();
    }
}
