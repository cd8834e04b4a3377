package com.wangbo.www.paylibs.alipay;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays a signed order with the Alipay SDK. The SDK blocks while the user pays, so it runs off the
 * main thread; the outcome comes back on the main thread. Result status "9000" means paid.
 */
public class AliPayManager {
    private static final AliPayManager INSTANCE = new AliPayManager();

    public static AliPayManager getInstance() {
        return INSTANCE;
    }

    public void sendPay(final AliPayConfig config) {
        Observable.fromCallable(() -> new PayTask(config.activity).payV2(config.signedOrder, true).get("resultStatus"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> config.call.getPayAliPayStatus(
                        "9000".equals(status) ? "支付成功" : "支付失败", "9000".equals(status)));
    }
}
