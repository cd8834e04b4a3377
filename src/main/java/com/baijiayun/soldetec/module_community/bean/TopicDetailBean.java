/*
 * Wraps the topic-detail response body; its single question_info field holds the topic content.
 */
package com.baijiayun.soldetec.module_community.bean;

/**
 * 描述：话题详情
 */
public class TopicDetailBean {
    private TopicDetailInfo question_info;

    public TopicDetailInfo getQuestion_info() {
        return question_info;
    }

    public void setQuestion_info(TopicDetailInfo question_info) {
        this.question_info = question_info;
    }
}
