/*
 * Defines the roles for the screen that lists all groups with join controls. The view receives the
 * whole list through dataSuccess. A row's position and bean travel together through join,
 * showUnJoinConfirm, handleJoinGroup and updateGroupItem, so one row can be refreshed without
 * reloading the list.
 */
package com.baijiayun.soldetec.module_community.contract;

import io.reactivex.Flowable;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;

import java.util.List;

public interface GroupListContract {
    interface IGroupListView extends MultiStateView {
        void dataSuccess(List<GroupInfoBean> groupInfoBeans);
        //显示取消加入dialog
        void showUnJoinConfirm(int position, GroupInfoBean groupInfoBean);

        void updateGroupItem(int position, GroupInfoBean groupInfoBean);
    }
    interface IGroupListModel extends BaseModel {
        Flowable<List<GroupInfoBean>> getGroupList();
        /**
         * The returned bare Result carries no group data, so the list can only change through the
         * view's own updateGroupItem call.
         */
        Flowable<Result> joinGroup(int group_id, int states);
        Flowable<List<GroupInfoBean>> getMyGroupList();
    }
    abstract static class AGroupListPresenter extends IBasePresenter<IGroupListView, IGroupListModel> {
        public abstract void getGroupList();
        public abstract void join(int position, GroupInfoBean groupInfoBean);
        public abstract void handleJoinGroup(int position, GroupInfoBean groupInfoBean);
    }
}
