/*
 * Wraps the topic detail screen's requests: detail, paged comments, starring, the top/rate action
 * and comment submission. Each method builds a fresh HttpService call and returns it without
 * transforming the response.
 */
package com.baijiayun.soldetec.module_community.model;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.helper.AppUserInfoHelper;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.soldetec.module_community.bean.TopicCommentBean;
import com.baijiayun.soldetec.module_community.bean.TopicDetailBean;
import com.baijiayun.soldetec.module_community.config.HttpService;
import com.baijiayun.soldetec.module_community.contract.TopicDetailContract;
import com.google.gson.JsonObject;

import java.util.Map;

import www.baijiayun.module_common.bean.ListItemResult;

public class TopicDetailModel implements TopicDetailContract.ITopicDetailModel {
    @Override
    public j<Result<TopicDetailBean>> getTopicDetail(int topicId) {
        // Sent as 1 when AppUserInfoHelper has user info and 0 when it returns null, re-read on
        // each call.
        int is_login = AppUserInfoHelper.getInstance().getUserInfo() == null ? 0 : 1;
        return HttpManager.getInstance().getService(HttpService.class)
                .getTopicDetail(topicId, is_login);
    }

    @Override
    public j<ListItemResult<TopicCommentBean>> getTopicComment(int topicId, int page) {
        // Comments are requested 10 per page.
        return HttpManager.getInstance().getService(HttpService.class)
                .getTopicComment(topicId, page, 10);
    }

    @Override
    public j<Result<JsonObject>> starTopic(int topicId) {
        return HttpManager.getInstance().getService(HttpService.class)
                .starTopic(topicId);
    }

    @Override
    public j<Result<JsonObject>> topRate(int topicId, int is_top) {
        return HttpManager.getInstance().getService(HttpService.class)
                .topRate(topicId, is_top);
    }

    @Override
    public j<Result> submitComment(Map<String, String> params) {
        // The params map is sent as given, so the caller must fill in every comment field.
        return HttpManager.getInstance().getService(HttpService.class)
                .submitComment(params);
    }
}
