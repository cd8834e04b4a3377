/*
 * Shows a full-screen BJPlayerView and starts the replay of the room named in the intent extras.
 */
package com.soldetec.www.module_blackplay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiahulian.player.BJPlayerView;

/**
 * Replay of a live class: plays the room's recording with the room token.
 */
@Route(path = "/backplay/play")
public class BackPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BJPlayerView playerView = new BJPlayerView(this);
        setContentView(playerView);
        Intent intent = getIntent();
        // The room and session ids arrive as string extras and are parsed to long, so a missing or
        // non-numeric value throws NumberFormatException. The deploy extra defaults to 0 when
        // absent.
        playerView.playBackRoom(Long.parseLong(intent.getStringExtra("pb_room_id")),
                Long.parseLong(intent.getStringExtra("pb_room_session_id")),
                intent.getStringExtra("pb_room_token"), intent.getIntExtra("pb_room_deploy", 0));
    }
}
