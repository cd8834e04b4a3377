package com.soldetec.www.module_public.bean;

/**
 * One message as returned by the message detail request.
 */
public class MessageDetailsBean {
    private String id;
    private String message_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage_info() {
        return message_info;
    }

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }
}
