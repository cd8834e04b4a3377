/*
 * Defines the roles for the topic detail screen: loading the topic, paging its comments, posting a
 * comment, liking, starring and sharing. The model methods take fewer arguments than the matching
 * HttpService calls. Any st or limit the requests need must therefore be supplied inside the model
 * implementation.
 */
package com.baijiayun.soldetec.module_community.contract;

import io.reactivex.Flowable;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.soldetec.module_community.bean.TopicCommentBean;
import com.baijiayun.soldetec.module_community.bean.TopicDetailBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import www.baijiayun.module_common.bean.ListItemResult;

public interface TopicDetailContract {
    interface ITopicDetailView extends BaseView {
        //设置内容改变的标志
        void setContentChanged();
        //列表头部数据
        void showContent(TopicDetailBean topicDetailBean);
        void finishComment();
        void showComment(List<TopicCommentBean> topicCommentBeans, boolean isAll);
        void updateTopRateInfo(int status);
        void updateStarInfo(int status);
        void share(ShareInfo shareInfo);
    }
    interface ITopicDetailModel extends BaseModel {
        Flowable<Result<TopicDetailBean>> getTopicDetail(int question_id);

        Flowable<ListItemResult<TopicCommentBean>> getTopicComment(int question_id, int page);

        /**
         * The map is sent as form fields, so its keys are the request's field names.
         */
        Flowable<Result> submitComment(Map<String, String> params);

        Flowable<Result<JsonObject>> starTopic(int question_id);

        /**
         * Status is passed on as the status query value. updateTopRateInfo and updateStarInfo then
         * receive an int status.
         */
        Flowable<Result<JsonObject>> topRate(int question_id, int status);
    }
    abstract static class ATopicDetailPresenter extends IBasePresenter<ITopicDetailView, ITopicDetailModel> {
        public abstract void submitComment(String comment, TopicCommentBean parentComment);

        public abstract void handleStar();

        public abstract void topRate();

        public abstract void getShareInfo();

        public abstract void getTopicDetail(int questionId);
    }
}
