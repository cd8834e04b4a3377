/*
 * Carries a message event's type, title and content; only the type has a getter, and title and
 * content are read only by toString.
 */
package com.wb.rxbus.taskBean;

/** Message event on RxBus (901 order placed / paid). */
public class RxMessageBean {
    private int messageType;
    private String title;
    private String content;

    public RxMessageBean(int messageType, String title, String content) {
        this.messageType = messageType;
        this.title = title;
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public String toString() {
        return "RxMessageBean{messageType=" + messageType + ", title=" + title + ", content=" + content + "}";
    }
}
