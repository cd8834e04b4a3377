/*
 * Drives the group list screen. It loads all groups through GroupListModel, shows either the
 * no-data view or the list, and toggles membership for one row. join handles both joining and
 * leaving, depending on the bean's is_group flag. A bean with flag 1 goes through the view's
 * showUnJoinConfirm first, while any other flag calls join directly. position ties each result
 * back to the row to refresh.
 */
package com.baijiayun.soldetec.module_community.presenter;

import b.a.b.b_2;
import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.basic.libwapper.http.exception.ApiException;
import com.baijiayun.basic.libwapper.http.observer.BJYNetObserver;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;
import com.baijiayun.soldetec.module_community.contract.GroupListContract;
import com.baijiayun.soldetec.module_community.model.GroupListModel;

import java.util.List;

public class GroupListPresenter extends GroupListContract.AGroupListPresenter {

    /**
     * Holds the list most recently delivered by getGroupList.
     */
    private List<GroupInfoBean> allGroup;

    public GroupListPresenter(GroupListContract.IGroupListView view) {
        mView = view;
        mModel = new GroupListModel();
    }

    @Override
    public void getGroupList() {
        j<List<GroupInfoBean>> observable = ((GroupListContract.IGroupListModel) mModel).getGroupList();

        HttpManager.getInstance().commonRequest(observable, new BJYNetObserver() {

            @Override
            public void onSubscribe(b_2 disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                handleGroupList((List<GroupInfoBean>) data);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onComplete() {
            }

            public void handleGroupList(List<GroupInfoBean> list) {
                allGroup = list;
                // An empty list shows the no-data view, including the empty list returned when the
                // group_list or list keys are missing.
                if (list.size() == 0) {
                    mView.showNoData();
                } else {
                    mView.dataSuccess(list);
                }
            }

            @Override
            public void onFail(ApiException e) {
                mView.showErrorData();
            }
        });
    }

    @Override
    public void handleJoinGroup(int position, GroupInfoBean bean) {
        // Flag 1 routes to the view's leave confirmation instead of sending the request at once.
        if (bean.getIs_group() == 1) {
            mView.showUnJoinConfirm(position, bean);
        } else {
            join(position, bean);
        }
    }

    @Override
    public void join(final int position, final GroupInfoBean bean) {
        // requests the opposite of the current membership state
        j<Result> observable = ((GroupListContract.IGroupListModel) mModel).joinGroup(bean.getId(), 1-bean.getIs_group());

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

            public void handleJoinResult(Result result) {
                // The bean is flipped only on status 200 and the row at position redrawn, e.g. 0
                // becomes 1 after a successful join. The loading dialog closes for any status.
                if (result.getStatus() == 200) {
                    bean.setIs_group(1-bean.getIs_group());
                    mView.updateGroupItem(position, bean);
                }
                mView.closeLoadV();
            }

            @Override
            public void onFail(ApiException e) {
                // The bean is left unchanged; the loading dialog closes and the exception message
                // is shown.
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }
        });
    }
}
