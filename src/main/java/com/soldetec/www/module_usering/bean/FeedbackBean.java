/*
 * Holds two string fields, id and content, with plain accessors; the feedback endpoint's reply is
 * mapped into it.
 */
package com.soldetec.www.module_usering.bean;

/**
 * Feedback entry as stored by the server.
 */
public class FeedbackBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
