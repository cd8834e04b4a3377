// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): check() asks the configured URL for the
// newest version ({"status":200,"msg":..,"data":{"version_code","version_name","url","content"}}) on a
// background thread and, when its version_code is above the installed versionCode, shows "发现新版本"
// on the current activity; "立即更新" opens the download url. Nothing is shown when not newer or on error.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UpdateBuilder {

    private static class Reply {
        private int status;
        private Version data;
    }

    private static class Version {
        private int version_code;
        private String version_name;
        private String url;
        private String content;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check() {
        UpdateConfig config = UpdateConfig.getConfig();
        if (config.getApplication() == null || config.getUrl() == null) {
            Log.w("UpdateBuilder", "UpdateConfig.getConfig().init(application).setUrl(url) was not called");
            return;
        }
        new Thread(() -> {
            try {
                Version version = fetch(config.getUrl());
                int installed = config.getApplication().getPackageManager()
                        .getPackageInfo(config.getApplication().getPackageName(), 0).versionCode;
                if (version != null && version.version_code > installed) {
                    new Handler(Looper.getMainLooper()).post(() -> prompt(config.getTopActivity(), version));
                }
            } catch (Exception e) {
                Log.w("UpdateBuilder", "version check failed", e);
            }
        }, "update-check").start();
    }

    private static Version fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            Reply reply = new Gson().fromJson(reader, Reply.class);
            return reply != null && reply.status == 200 ? reply.data : null;
        } finally {
            connection.disconnect();
        }
    }

    private static void prompt(Activity activity, Version version) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(version.version_name == null ? version.content : version.version_name + "\n" + version.content)
                .setPositiveButton("立即更新", (d, w) -> {
                    if (version.url != null) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
