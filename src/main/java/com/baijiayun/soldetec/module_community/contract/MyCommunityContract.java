/*
 * Defines the roles for the user's own topic lists, favourites and participated topics, each
 * fetched one page at a time as ListItemResult<TopicInfoBean>. Unlike CommunityMainContract, the
 * presenter extends IBasePresenter directly, so any paging state lives in its implementation.
 */
package com.baijiayun.soldetec.module_community.contract;

import io.reactivex.Flowable;

import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.soldetec.module_community.bean.TopicInfoBean;

import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.template.multirefresh.MultiRefreshView;

public interface MyCommunityContract {
    interface IMyCommunityModel extends BaseModel {
        Flowable<ListItemResult<TopicInfoBean>> getFavoritesInfo(int page);

        Flowable<ListItemResult<TopicInfoBean>> getParticipateInfo(int page);
    }

    interface IMyCommunityView extends MultiRefreshView<TopicInfoBean> {
        void dataSuccess(List<TopicInfoBean> topicInfoBeans);
    }

    abstract static class IMyCommunityPresenter extends IBasePresenter<IMyCommunityView, IMyCommunityModel> {

        /**
         * Each list has a form taking isRefresh and showLoading flags, beside a no-argument form.
         */
        public abstract void getParticipateInfo(boolean isRefresh, boolean showLoading);

        public abstract void getFavoritesInfo(boolean isRefresh, boolean showLoading);

        public abstract void getParticipateInfo();

        public abstract void getFavoritesInfo();
    }
}
