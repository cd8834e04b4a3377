/*
 * Two string fields with plain accessors; toString prints both, so unset fields show as
 * SmsCodeBean{mobile=null, sms_type=null}.
 */
package com.soldetec.www.module_public.bean;

/**
 * Payload of an SMS code request. Only toString() is used (logged).
 */
public class SmsCodeBean {
    private String mobile;
    private String sms_type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSms_type() {
        return sms_type;
    }

    public void setSms_type(String sms_type) {
        this.sms_type = sms_type;
    }

    @Override
    public String toString() {
        return "SmsCodeBean{mobile=" + mobile + ", sms_type=" + sms_type + "}";
    }
}
