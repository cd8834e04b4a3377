package com.soldetec.www.common_down;

import com.soldetec.www.common_down.bean.PlayDownConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads of live-class replays: keeps every queued lesson for the download list.
 */
public class BjyBackPlayDownManager {

    private static BjyBackPlayDownManager instance;
    private final List<PlayDownConfig> downloads = new ArrayList<>();

    public static synchronized BjyBackPlayDownManager Instance() {
        if (instance == null) {
            instance = new BjyBackPlayDownManager();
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
