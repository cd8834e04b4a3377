// Stand-in for the Baijia video SDK's player (com.baijiahulian: live room, class replay and video
// player): it streams nothing and shows what it was asked to play, with its id.
package com.baijiahulian.player;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class BJPlayerView extends TextView {

    public BJPlayerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** Joins the live class the student's code names, as the given user. */
    public void enterLiveRoom(String code, String name, String avatar, String userNum, boolean isGroup) {
        setText("正在播放 直播 " + code + "\n" + name);
    }

    /** Plays the replay of a class room. */
    public void playBackRoom(long roomId, long sessionId, String token, int deploy) {
        setText("正在播放 回放 " + roomId);
    }

    /** Plays a video of the partner's video cloud. */
    public void playVideo(long partnerId, long videoId, String token, boolean onLine) {
        setText("正在播放 视频 " + videoId);
    }
}
