/*
 * Defines the view and presenter for the user's own groups. It declares no model of its own and
 * reuses GroupListContract.IGroupListModel for its requests.
 */
package com.baijiayun.soldetec.module_community.contract;

import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;

import java.util.List;

public interface MyGroupListContract {
    interface IMyGroupListView extends MultiStateView {
        void dataSuccess(List<GroupInfoBean> groupInfoBeans);
        //显示取消加入dialog
        void showUnJoinConfirm(int position, GroupInfoBean groupInfoBean);

        /**
         * Unlike IGroupListView.updateGroupItem, this takes no position, so any row lookup has to
         * come from the bean itself.
         */
        void updateGroupItem(GroupInfoBean groupInfoBean);
    }

    abstract static class AMyGroupListPresenter extends IBasePresenter<IMyGroupListView, GroupListContract.IGroupListModel> {
        public abstract void getGroupList();
        public abstract void cancelJoin(int position, GroupInfoBean groupInfoBean);
        public abstract void handleUnJoinGroup(int position, GroupInfoBean groupInfoBean);
    }
}
