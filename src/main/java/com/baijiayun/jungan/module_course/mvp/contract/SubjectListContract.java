/*
 * Declares the subject list contract: the presenter's getSubjectInfo takes a subject id, the
 * model's takes an id and returns a ListItemResult of SubjectItemBean, and the view, a
 * MultiStateView, gets the bare list.
 */
package com.baijiayun.jungan.module_course.mvp.contract;

import b.a.j;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.jungan.module_course.bean.SubjectItemBean;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public interface SubjectListContract {
    interface ISubjectListView  extends MultiStateView {
        void dataSuccess(List<SubjectItemBean> bean);
    }

    interface ISubjectListModule extends BaseModel {
        /**
         * Returns the items wrapped in ListItemResult; dataSuccess on the view takes a plain List.
         */
        j<ListItemResult<SubjectItemBean>> getSubjectInfo(String id);
    }

    abstract class SubjectListPresenter extends IBasePresenter<ISubjectListView, ISubjectListModule> {
        public abstract void getSubjectInfo(String subject_id);
    }
}
