/*
 * Builds a player view in code as the whole screen and enters a live room with values taken from
 * the launching Intent's extras.
 */
package com.soldetec.www.module_live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiahulian.player.BJPlayerView;

/**
 * Live room: joins the class named by the student's code, as the logged-in user.
 */
@Route(path = "/live/liveroom")
public class LiveRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BJPlayerView playerView = new BJPlayerView(this);
        setContentView(playerView);
        Intent intent = getIntent();
        // Any missing string extra arrives as null; a missing isGroup defaults to false.
        playerView.enterLiveRoom(intent.getStringExtra("code"), intent.getStringExtra("name"),
                intent.getStringExtra("avatar"), intent.getStringExtra("userNum"), intent.getBooleanExtra("isGroup", false));
    }
}
