/*
 * Fills the whole screen with a player view and starts playback in onCreate from four intent
 * extras.
 */
package com.soldetec.www.module_playvideo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiahulian.player.BJPlayerView;

/**
 * Video player: plays a video of the partner's video cloud with its token.
 */
@Route(path = "/playvideo/open")
public class PlayVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BJPlayerView playerView = new BJPlayerView(this);
        setContentView(playerView);
        Intent intent = getIntent();
        // bjyId arrives as a string and is parsed, so a missing or non-numeric value throws
        // NumberFormatException. videoId falls back to 0, and isOnLine counts as true only when it
        // equals "1".
        playerView.playVideo(Long.parseLong(intent.getStringExtra("bjyId")), intent.getLongExtra("videoId", 0),
                intent.getStringExtra("token"), "1".equals(intent.getStringExtra("isOnLine")));
    }
}
