/*
 * Receives WeChat's callbacks. onCreate hands the launching intent to the WeChat SDK, which calls
 * onReq or onResp on this activity, and only a successful payment posts RxLoginBean(901) on the
 * RxBus.
 */
package com.soldetec.www.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wb.baselib.event.RxBus;
import com.wb.rxbus.taskBean.RxLoginBean;

/**
 * WeChat reports a payment's outcome here; a paid one is announced as RxLoginBean(901).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        // The activity has no layout, so it closes right after handing the intent over.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // In the WeChat SDK an errCode of 0 means success, so cancelled or failed payments post
        // nothing.
        if (resp.errCode == 0) {
            RxBus.getIntanceBus().post(new RxLoginBean(901));
        }
    }
}
