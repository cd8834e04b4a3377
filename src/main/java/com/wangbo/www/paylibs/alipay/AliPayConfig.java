package com.wangbo.www.paylibs.alipay;

import android.app.Activity;

import com.wangbo.www.paylibs.alipay.call.AliPayStatusCall;

/**
 * One Alipay payment: the paying activity, the order string signed by the app's server and who
 * hears the outcome.
 */
public class AliPayConfig {
    Activity activity;
    String signedOrder;
    AliPayStatusCall call;

    private AliPayConfig() {
    }

    public static class Builder {
        private final AliPayConfig config = new AliPayConfig();

        public Builder with(Activity activity) {
            config.activity = activity;
            return this;
        }

        public Builder setSignedOrder(String signedOrderInfo) {
            config.signedOrder = signedOrderInfo;
            return this;
        }

        public Builder setmCall(AliPayStatusCall call) {
            config.call = call;
            return this;
        }

        public AliPayConfig builder() {
            return config;
        }
    }
}
