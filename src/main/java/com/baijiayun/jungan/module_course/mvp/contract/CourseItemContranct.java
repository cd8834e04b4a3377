package com.baijiayun.jungan.module_course.mvp.contract;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.jungan.module_course.bean.CourseItemList;
import com.baijiayun.jungan.module_course.bean.CourseItemListBean;

import java.util.List;

public interface CourseItemContranct {
    interface CourseItemView extends MultiStateView {
        /**
         * Receives one page of items, unwrapped from the CourseItemList result.
         */
        void SuccessData(List<CourseItemListBean> itemListBeanList);

        void isLoadData(boolean isFalse);
    }

    interface CourseItemModel extends BaseModel {
        /**
         * The page is passed through from the presenter unchanged, so both sides must number pages
         * the same way.
         */
        j<Result<CourseItemList>> getItemData(String course_id, int page);
    }

    abstract class CourseItemPresenter extends IBasePresenter<CourseItemView, CourseItemModel> {
        public abstract void getItemData(String course_id, int page);
    }
}
