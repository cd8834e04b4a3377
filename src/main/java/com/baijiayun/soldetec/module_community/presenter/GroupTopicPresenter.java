/*
 * Drives a group page header. It shows the passed-in group at once, fetches the group's detail,
 * keeps what comes back for later clicks, and toggles membership. getGroupDetailInfo must succeed
 * before handleJoinClick or handleAllUserClick, because only its success handler sets mGroupInfo
 * and mDetailBean. Membership requests go through GroupListModel, and a successful change is
 * posted to RxBus.
 */
package com.baijiayun.soldetec.module_community.presenter;

import b.a.b.b_2;
import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.basic.libwapper.http.exception.ApiException;
import com.baijiayun.basic.libwapper.http.observer.BJYNetObserver;
import com.baijiayun.soldetec.module_community.bean.CommunityMessageBean;
import com.baijiayun.soldetec.module_community.bean.GroupDetailBean;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;
import com.baijiayun.soldetec.module_community.contract.GroupTopicContract;
import com.baijiayun.soldetec.module_community.model.GroupDetailModel;
import com.baijiayun.soldetec.module_community.model.GroupListModel;
import com.baijiayun.rxbus.RxBus;

public class GroupTopicPresenter extends GroupTopicContract.AGroupTopicPresenter {

    /**
     * Used only for joinGroup, while mModel is the GroupDetailModel.
     */
    private GroupListModel listModel;
    /**
     * Set by getGroupDetailInfo and used by join as the group id, so join targets this group
     * whatever id the passed bean has.
     */
    private int groupId;
    private GroupInfoBean mGroupInfo;
    private GroupDetailBean mDetailBean;

    public GroupTopicPresenter(GroupTopicContract.IGroupTopicView view) {
        mView = view;
        mModel = new GroupDetailModel();
        listModel = new GroupListModel();
    }


    @Override
    public void handleJoinClick() {
        // Acts on mGroupInfo from the detail response, not on the bean first shown; flag 1 asks
        // the view for confirmation before leaving.
        if (mGroupInfo.getIs_group() == 1) {
            mView.showUnJoinConfirm(mGroupInfo);
        } else {
            join(mGroupInfo);
        }
    }

    @Override
    public void handleAllUserClick() {
        mView.startGroupInfoActivity(mDetailBean);
    }

    @Override
    public void join(final GroupInfoBean bean) {
        // Sends 1 minus the current flag, e.g. 1 sends 0.
        j<Result> observable = listModel.joinGroup(groupId, 1-bean.getIs_group());
        HttpManager.getInstance().commonRequest(observable, new BJYNetObserver() {

            @Override
            public void onSubscribe(b_2 disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                handleJoinResult((Result) data);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onComplete() {
            }

            public void handleJoinResult(Result result){
                // Closed before the status check, so the dialog closes for any status.
                mView.closeLoadV();
                if (result.getStatus() == 200) {
                    // On status 200, a CommunityMessageBean with code 2 and a null payload is
                    // posted first. Then the local flag is flipped and the join text is updated
                    // from the new value.
                    RxBus.getInstanceBus().post(new CommunityMessageBean(2, null));
                    bean.setIs_group(1-bean.getIs_group());
                    mView.updateJoinTv(bean.getIs_group()==1);
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.closeLoadV();
            }
        });
    }

    @Override
    public void getGroupDetailInfo(GroupInfoBean bean, int groupId) {

        this.groupId = groupId;

        // The given bean is displayed right away, before the detail request returns.
        mView.showGroupInfo(bean);

        j<Result<GroupDetailBean>> observable = ((GroupTopicContract.IGroupDetailModel) mModel).getGroupDetail(groupId);

        HttpManager.getInstance().commonRequest(observable, new BJYNetObserver() {

            @Override
            public void onSubscribe(b_2 disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                handleGroupDetail((Result) data);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onComplete() {

            }

            public void handleGroupDetail(Result<GroupDetailBean> result){
                mView.closeLoadV();
                // mGroupInfo is replaced by the server's group_info, which later join clicks act
                // on.
                GroupDetailBean bean = result.getData();
                mGroupInfo = bean.getGroup_info();
                mDetailBean = bean;
                mView.updateGroupInfo(mGroupInfo);
            }

            @Override
            public void onFail(ApiException e) {
                mView.showToastMsg(e.getMessage());
                mView.closeLoadV();
            }
        });
    }
}
