/*
 * Loads the community home screen in one request value built by j.a. It joins the first topic page
 * for the selected group with the hot-group list. A combiner merges one response of each kind into
 * a Result<TopicHotBean>, which goes to the view. setGroupId must be called before getPageInfo,
 * since mGroupId is read when the request is built.
 */
package com.baijiayun.soldetec.module_community.presenter;

import b.a.d.b_2;
import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.basic.libwapper.http.exception.ApiException;
import com.baijiayun.basic.libwapper.http.observer.BJYNetObserver;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;
import com.baijiayun.soldetec.module_community.bean.TopicHotBean;
import com.baijiayun.soldetec.module_community.bean.TopicInfoBean;
import com.baijiayun.soldetec.module_community.contract.CommunityMainContract;
import com.baijiayun.soldetec.module_community.model.CommunityMainModel;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

public class CommunityMainPresenter extends CommunityMainContract.ICommunityMainPresenter {

    /**
     * Group id used by getListObservable; it stays 0 until setGroupId is called.
     */
    private int mGroupId;

    public CommunityMainPresenter(CommunityMainContract.ICommunityMainView view) {
        super(view);
        mModel = new CommunityMainModel();
    }

    @Override
    public void setGroupId(int groupId) {
        this.mGroupId = groupId;
    }

    @Override
    public j<ListItemResult<TopicInfoBean>> getListObservable(int page, int limit) {
        return mModel.getTopicList(page, mGroupId, limit);
    }

    @Override
    public void getPageInfo(int limit) {
        // The request below asks for page mPage + 1, which is 1 after this reset.
        mPage = 0;
        j<Result<TopicHotBean>> observable = j.a(
                getListObservable(mPage + 1, limit),
                mModel.getHotGroup(),
                new b_2<ListItemResult<TopicInfoBean>, ListResult<GroupInfoBean>, Result<TopicHotBean>>() {
                    // The merged Result takes its status and message only from the topic-list
                    // response. The hot-group ListResult contributes only its data, so its own
                    // status is not reflected.
                    @Override
                    public Result<TopicHotBean> a(ListItemResult<TopicInfoBean> topicInfoBeanListItemResult, ListResult<GroupInfoBean> groupInfoBeanListResult) throws Exception {
                        Result<TopicHotBean> result = new Result<>();
                        result.setStatus(topicInfoBeanListItemResult.getCode());
                        result.setMsg(topicInfoBeanListItemResult.getMsg());

                        TopicHotBean topicHotBean = new TopicHotBean();
                        topicHotBean.setHotGroup(groupInfoBeanListResult.getData());
                        topicHotBean.setHotTopic(topicInfoBeanListItemResult.getList());
                        result.setData(topicHotBean);

                        return result;
                    }
                });

        HttpManager.getInstance().commonRequest(observable, new BJYNetObserver() {

            @Override
            public void onSubscribe(b.a.b.b_2 disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object data) {
                // data is the Result<TopicHotBean> built by the combiner above, which is why this
                // cast holds.
                handleTopicHot((Result) data);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            @Override
            public void onComplete() {
            }

            public void handleTopicHot(Result<TopicHotBean> result) {
                mView.dataSuccess(result.getData());
            }

            @Override
            public void onFail(ApiException e) {
                // On failure the view first ends its loading state with false, then shows the
                // error page.
                mView.loadFinish(false);
                mView.showErrorData();
            }
        });
    }
}
