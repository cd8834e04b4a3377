/*
 * Defines the roles for a single group's page. The model fetches a GroupDetailBean by group id.
 * The view shows or updates the group's info, opens a fuller info screen with the whole detail
 * bean, asks for confirmation before unjoining, and switches the join label through
 * updateJoinTv(boolean).
 */
package com.baijiayun.soldetec.module_community.contract;

import io.reactivex.Flowable;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.soldetec.module_community.bean.GroupDetailBean;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;

public interface GroupTopicContract {
    interface IGroupTopicView extends BaseView {

        /**
         * Receives the whole GroupDetailBean, which is Parcelable and so can be put into an Intent
         * for the next screen.
         */
        void startGroupInfoActivity(GroupDetailBean groupDetailBean);
        void showGroupInfo(GroupInfoBean groupInfoBean);
        void updateGroupInfo(GroupInfoBean groupInfoBean);
        void showUnJoinConfirm(GroupInfoBean groupInfoBean);
        void updateJoinTv(boolean isJoined);

    }
    /**
     * The model takes only group_id and works out the st (login) flag of the request itself.
     */
    interface IGroupDetailModel extends BaseModel {
        Flowable<Result<GroupDetailBean>> getGroupDetail(int group_id);
    }
    abstract static class AGroupTopicPresenter extends IBasePresenter<IGroupTopicView, IGroupDetailModel> {
        public abstract void handleAllUserClick();
        public abstract void join(GroupInfoBean groupInfoBean);
        public abstract void handleJoinClick();
        /**
         * Takes both a GroupInfoBean and a separate groupId.
         */
        public abstract void getGroupDetailInfo(GroupInfoBean groupInfoBean, int groupId);
    }
}
