package com.wb.baselib.utils;

import com.wb.baselib.app.AppUtils;
import com.wb.baselib.interfaces.JuspLoginCall;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;

/** Third-party sign-in (QQ / WeChat) through JShare; platform names from ShapeTypeConfig. */
public class JpushUtils {
    private static JpushUtils instance;

    /** The first call initialises JShare with the application context. */
    public static synchronized JpushUtils getInstance() {
        if (instance == null) {
            JShareInterface.init(AppUtils.getContext());
            instance = new JpushUtils();
        }
        return instance;
    }

    /** Authorises platform and calls back (data, true) on success only. */
    public void UserLoginByJuspLogin(String platform, final JuspLoginCall call) {
        JShareInterface.authorize(platform, new AuthListener() {
            @Override
            public void onComplete(Platform p, int action, BaseResponseInfo data) {
                if (data instanceof AccessTokenInfo) {
                    call.getJuspLogin((AccessTokenInfo) data, true);
                }
            }

            @Override
            public void onError(Platform p, int action, int errorCode, Throwable error) {
            }

            @Override
            public void onCancel(Platform p, int action) {
            }
        });
    }

    /** Revokes platform's authorisation. */
    public void JuspLoginDeleteAuthorize(String platform, AuthListener listener) {
        JShareInterface.removeAuthorize(platform, listener);
    }
}
