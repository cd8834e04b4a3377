/*
 * Holds one WeChat payment. The Builder fills package-private fields that WxPayManager.sendPay, in
 * the same package, copies into a PayReq. No setter checks its value. builder() returns the
 * Builder's single instance, so setter calls made after builder() still change the returned
 * config.
 */
package com.wangbo.www.paylibs.wxpay;

import android.app.Activity;

/**
 * One WeChat payment: the paying activity and the prepay order the app's server signed, field for
 * field as WeChat's PayReq takes them.
 */
public class WxPayConfig {
    Activity activity;
    /**
     * packagex becomes PayReq.packageValue. Each other field goes to the PayReq field of the same
     * meaning, such as noncestr to nonceStr.
     */
    String appId, noncestr, packagex, partnerid, prepayid, sign, timestamp;

    private WxPayConfig() {
    }

    public static class Builder {
        /**
         * Each Builder owns exactly one config, so each payment needs a new Builder.
         */
        private final WxPayConfig config = new WxPayConfig();

        public Builder with(Activity activity) {
            config.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setNoncestr(String noncestr) {
            config.noncestr = noncestr;
            return this;
        }

        public Builder setPackagex(String packagex) {
            config.packagex = packagex;
            return this;
        }

        public Builder setPartnerid(String partnerid) {
            config.partnerid = partnerid;
            return this;
        }

        public Builder setPrepayid(String prepayid) {
            config.prepayid = prepayid;
            return this;
        }

        public Builder setSign(String sign) {
            config.sign = sign;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            config.timestamp = timestamp;
            return this;
        }

        public WxPayConfig builder() {
            return config;
        }
    }
}
