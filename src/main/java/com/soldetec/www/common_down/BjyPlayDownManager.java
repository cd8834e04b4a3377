package com.soldetec.www.common_down;

import com.baijiahulian.download.DownloadManager;
import com.soldetec.www.common_down.bean.PlayDownConfig;

/**
 * Downloads of on-demand videos: hands each queued lesson to the video SDK's download manager.
 */
public class BjyPlayDownManager {

    private static BjyPlayDownManager instance;

    public static synchronized BjyPlayDownManager Instance() {
        if (instance == null) {
            instance = new BjyPlayDownManager();
        }
        return instance;
    }

    public void startDown(PlayDownConfig config) {
        DownloadManager.getInstance().newDownloadTask(config.getFileName(), config.getVideoId(), config.getToken());
    }
}
