package com.wangbo.www.paylibs.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepay order to WeChat. WeChat reports the outcome to the app's
 * wxapi.WXPayEntryActivity, not to the caller.
 */
public class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public void sendPay(WxPayConfig config) {
        IWXAPI api = WXAPIFactory.createWXAPI(config.activity, config.appId);
        api.registerApp(config.appId);
        PayReq req = new PayReq();
        req.appId = config.appId;
        req.partnerId = config.partnerid;
        req.prepayId = config.prepayid;
        req.nonceStr = config.noncestr;
        req.timeStamp = config.timestamp;
        req.packageValue = config.packagex;
        req.sign = config.sign;
        api.sendReq(req);
    }
}
