/*
 * Defines the view, model and presenter roles for the community main screen, a paged topic list
 * with a header. The presenter extends MultiRefreshPresenter, whose type arguments tie together
 * the item type TopicInfoBean, the page type ListItemResult, and this view and model. The header
 * data reaches the view separately, through dataSuccess.
 */
package com.baijiayun.soldetec.module_community.contract;

import io.reactivex.Flowable;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;
import com.baijiayun.soldetec.module_community.bean.TopicHotBean;
import com.baijiayun.soldetec.module_community.bean.TopicInfoBean;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshPresenter;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshView;

public interface CommunityMainContract {
    interface ICommunityMainView extends MultiRefreshView<TopicInfoBean> {
        //列表头部数据
        void dataSuccess(TopicHotBean hotBean);
    }
    interface ICommunityMainModel extends BaseModel {
        /**
         * The argument order (page, group_id, type) differs from HttpService.getTopicList (type,
         * group_id, page), so an implementation has to reorder the values when it calls the
         * service.
         */
        Flowable<ListItemResult<TopicInfoBean>> getTopicList(int page, int group_id, int type);

        /**
         * Returns ListResult, while HttpService.getHotGroup emits Result<JsonObject>, so an
         * implementation has to convert one into the other.
         */
        Flowable<ListResult<GroupInfoBean>> getHotGroup();
    }
    abstract static class ICommunityMainPresenter extends MultiRefreshPresenter<TopicInfoBean, ListItemResult<TopicInfoBean>, ICommunityMainView, ICommunityMainModel> {
        public ICommunityMainPresenter(ICommunityMainView view) {
            super(view);
        }

        public abstract void setGroupId(int groupId);

        public abstract void getPageInfo(int type);
    }
}
