/*
 * Defines roles for a topic main screen whose only view callback delivers the TopicHotBean header
 * data. The model and presenter declare nothing beyond the base MVP types.
 */
package com.baijiayun.soldetec.module_community.contract;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.soldetec.module_community.bean.TopicHotBean;

public interface TopicMainContract {
    interface ITopicMainView extends BaseView {
        //列表头部数据
        void dataSuccess(TopicHotBean hotBean);
    }
    interface ITopicMainModel extends BaseModel {
    }
    abstract static class ITopicMainPresenter extends IBasePresenter<ITopicMainView, ITopicMainModel> {
    }
}
