// Stand-in for the WeChat Open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi) and, behind the IWXAPI
// it makes, for the WeChat app, which bills nobody: a PayReq gets `payer`'s answer, -2 (cancelled by the
// user), always, sent back as WeChat does by starting the app's <package>.wxapi.WXPayEntryActivity, whose
// handleIntent passes it on as a PayResp. Only test code may put a paying payer there (one that, as
// WeChat Pay would, notifies the app's server).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.function.ToIntFunction;

public class WXAPIFactory {
    /** Payment request -> WeChat's errCode (0 paid, -2 cancelled by the user). */
    public static ToIntFunction<PayReq> payer = req -> -2;

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Context app = context.getApplicationContext();
                app.startActivity(new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ERR_CODE, payer.applyAsInt((PayReq) req)));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
