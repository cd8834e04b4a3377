// Stand-in for JShare (cn.jiguang.share.android): the JiGuang sign-in SDK without any real sign-in.
// authorize() signs this device in to the named platform at once: the openid is "<platform>_<device id>",
// the device id a UUID kept in the app's SharedPreferences (same device, same openid); a fresh token
// each time. removeAuthorize() signs it out. Callbacks arrive on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import cn.jiguang.share.android.model.AccessTokenInfo;

public class JShareInterface {

    private static SharedPreferences prefs;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("jshare_standin", Context.MODE_PRIVATE);
    }

    public static void authorize(String platformName, AuthListener listener) {
        Platform platform = new Platform(platformName);
        if (prefs == null) {
            MAIN.post(() -> listener.onError(platform, Platform.ACTION_AUTHORIZING, -1,
                    new IllegalStateException("JShareInterface.init(Context) was not called")));
            return;
        }
        String deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceId).apply();
        }
        prefs.edit().putBoolean("authorized_" + platformName, true).apply();
        AccessTokenInfo info = new AccessTokenInfo(UUID.randomUUID().toString(), platformName + "_" + deviceId);
        MAIN.post(() -> listener.onComplete(platform, Platform.ACTION_AUTHORIZING, info));
    }

    public static void removeAuthorize(String platformName, AuthListener listener) {
        Platform platform = new Platform(platformName);
        if (prefs != null) {
            prefs.edit().remove("authorized_" + platformName).apply();
        }
        MAIN.post(() -> listener.onComplete(platform, Platform.ACTION_REMOVE_AUTHORIZING, null));
    }

    public static boolean isAuthorize(String platformName) {
        return prefs != null && prefs.getBoolean("authorized_" + platformName, false);
    }
}
