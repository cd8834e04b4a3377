/*
 * Collects download settings through its Builder. As a side effect, bulider() points the SDK
 * download manager's target folder at filePath, then returns an object that only exposes the
 * values. Downloads go to the chosen folder only after bulider() has run.
 */
package com.soldetec.www.common_down.config;

import android.content.Context;

import com.baijiahulian.download.DownloadManager;

/**
 * Download settings: the video-cloud partner id and the folder downloads are saved in. Building
 * them sets up the video SDK's download manager.
 */
public class BjyPlayDownConfig {

    private Context context;
    private long bjyId;
    private String filePath;

    private BjyPlayDownConfig(Builder builder) {
        this.context = builder.context;
        this.bjyId = builder.bjyId;
        this.filePath = builder.filePath;
    }

    public Context getContext() {
        return context;
    }

    public long getBjyId() {
        return bjyId;
    }

    public String getFilePath() {
        return filePath;
    }

    public static class Builder {
        private Context context;
        private long bjyId;
        private String filePath;

        public Builder with(Context context) {
            // Keeps the application context, so the config does not keep an Activity alive.
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder setBjyId(long bjyId) {
            this.bjyId = bjyId;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public BjyPlayDownConfig bulider() {
            // This runs on every build, so the most recently built config decides the folder for
            // tasks queued later.
            DownloadManager.getInstance().setTargetFolder(filePath);
            return new BjyPlayDownConfig(this);
        }
    }
}
