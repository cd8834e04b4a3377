package com.soldetec.www.common_down;

import com.baijiahulian.download.DownloadManager;
import com.soldetec.www.common_down.bean.PlayDownConfig;

/**
 * Downloads of live-class replays (the config's video id is the room id): hands each queued
 * lesson to the video SDK's download manager.
 */
public class BjyBackPlayDownManager {

    private static BjyBackPlayDownManager instance;

    public static synchronized BjyBackPlayDownManager Instance() {
        if (instance == null) {
            instance = new BjyBackPlayDownManager();
        }
        return instance;
    }

    public void startDown(PlayDownConfig config) {
        DownloadManager.getInstance().newDownloadTask(config.getFileName(), config.getVideoId(), config.getToken());
    }
}
