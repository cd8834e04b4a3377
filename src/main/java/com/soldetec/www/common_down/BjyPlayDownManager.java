package com.soldetec.www.common_down;

import com.soldetec.www.common_down.bean.PlayDownConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads of on-demand videos: keeps every queued lesson for the download list.
 */
public class BjyPlayDownManager {

    private static BjyPlayDownManager instance;
    private final List<PlayDownConfig> downloads = new ArrayList<>();

    public static synchronized BjyPlayDownManager Instance() {
        if (instance == null) {
            instance = new BjyPlayDownManager();
        }
        return instance;
    }

    public void startDown(PlayDownConfig config) {
        downloads.add(config);
    }

    public List<PlayDownConfig> getDownloads() {
        return downloads;
    }
}
