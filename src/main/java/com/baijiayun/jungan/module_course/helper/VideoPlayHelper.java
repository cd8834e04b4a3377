/*
 * Turns a token response into either a download or a playback launch. handleTokenData checks
 * isDown first. Otherwise the type and sub_type strings pick one of three target paths (live room,
 * back-play or recorded video), each given a Bundle built from the token data and the logged-in
 * user. download asks for storage write permission through the context. It builds a PlayDownConfig
 * from the VideoInfo titles only inside the permission callback, then starts the back-play or the
 * ordinary download manager. Type and sub_type pairs that match no branch do nothing.
 */
package com.baijiayun.jungan.module_course.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.d.a_2;
import com.baijiayun.basic.helper.AppUserInfoHelper;
import com.baijiayun.basic.libwapper.permissions.PerMissionsManager;
import com.baijiayun.basic.libwapper.permissions.interfaces.PerMissionCall;
import com.baijiayun.common_down.BjyBackPlayDownManager;
import com.baijiayun.common_down.BjyPlayDownManager;
import com.baijiayun.common_down.bean.PlayDownConfig;
import com.baijiayun.jungan.module_course.bean.BjyTokenData;
import com.baijiayun.logger.log.Logger;

public class VideoPlayHelper {

    /**
     * TYPE_RECORD is compared only when type is not "1", and TYPE_ZHIBO only when it is; the
     * back-play sub type "huifang" is written as a literal.
     */
    public static final String TYPE_RECORD = "shipin";
    public static final String TYPE_ZHIBO = "zhibo";

    /**
     * With isDown true, the call hands everything to download and does no playback routing.
     */
    public static void handleTokenData(Context context, BjyTokenData data, boolean isDown, VideoInfo info) {

        if (isDown) {
            download(context, data, info);
        } else {
            // For example, type "1" with sub_type "huifang" goes to "/backplay/play", type "2"
            // with "shipin" goes to "/playvideo/open", and type "1" with "shipin" matches nothing.
            if (data.getType().equals("1")) {
                if (data.getSub_type().equals(TYPE_ZHIBO)) {
                    // The live room bundle takes the display name, avatar and uid from the current
                    // user info, plus the token data's student code; isGroup is always false here.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", AppUserInfoHelper.getInstance().getUserInfo().getUserNiceName());
                    bundle.putString("code", data.getStudent_code());
                    bundle.putString("avatar", AppUserInfoHelper.getInstance().getUserInfo().getUserAval());
                    bundle.putBoolean("isGroup", false);
                    bundle.putString("userNum", AppUserInfoHelper.getInstance().getUserInfo().getUid());
                    a_2.a().a("/live/liveroom").a(bundle).j();
                } else {
                    if (data.getSub_type().equals("huifang")) {
                        Bundle bundle = new Bundle();
                        // Session id "-1" and deploy 2 are fixed for every back-play launch; only
                        // the room id and token vary.
                        bundle.putString("pb_room_id", data.getRoom_id() + "");
                        bundle.putString("pb_room_token", data.getToken());
                        bundle.putString("pb_room_session_id", "-1");
                        bundle.putInt("pb_room_deploy", 2);
                        a_2.a().a("/backplay/play").a(bundle).j();
                    }
                }
            } else {
                if (data.getSub_type().equals(TYPE_RECORD)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("token", data.getToken());
                    bundle.putString("bjyId", "YOUR_BJY_PARTNER_ID");//百家云id
                    bundle.putString("isOnLine", "1");
                    // video_id must be a decimal long string, e.g. "12345" becomes 12345L;
                    // anything else makes parseLong throw NumberFormatException, which this method
                    // does not catch.
                    bundle.putLong("videoId", Long.parseLong(data.getVideo_id()));
                    a_2.a().a("/playvideo/open").a(bundle).j();
                }
            }
        }


    }

    /**
     * context must be an Activity because of the cast below. Everything after the permission
     * request runs in the callback, so data and info are read when the answer arrives, not when
     * download is called.
     */
    private static void download(Context context, BjyTokenData data, VideoInfo info) {

        PerMissionsManager.newInstance().getUserPerMissions((Activity) context
                , new PerMissionCall() {
                    @Override
                    public void userPerMissionStatus(boolean status) {
                        if (!status) {
                            Toast.makeText(context, "没有存储权限，无法下载", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The download's video id comes from the room id, not video_id, and the
                        // uid from the user info. Both parseLong calls sit outside the try blocks
                        // below, so a non-numeric value throws from the callback instead of
                        // showing the failure toast.
                        PlayDownConfig config = new PlayDownConfig.Bulider()
                                .setCourerName(info.getBasis_title())
                                .setEncryptType(0)
                                .setFileName(info.getPeriods_title())
                                .setOccName(info.getClassify_title())
                                .setSectionName(info.getChapter_title())
                                .setSessionId("0")
                                .setToken(data.getToken())
                                .setuId(Long.parseLong(AppUserInfoHelper.getInstance().getUserInfo().getUid()))
                                .setVideoId(Long.parseLong(data.getRoom_id()))
                                .builder();
                        // Type "1" downloads only the "huifang" sub type, through the back-play
                        // manager; any other type-"1" sub type builds the config and starts
                        // nothing. Every non-"1" type goes to the ordinary download manager,
                        // whatever its sub type.
                        if (data.getType().equals("1")) {
                            if (data.getSub_type().equals("huifang")) {
                                try {
                                    BjyBackPlayDownManager.Instance().startDown(config);
                                    // The toast only shows when startDown returns normally. A
                                    // failure is logged and told to the user.
                                    Toast.makeText(context, "已加入课程缓存中....", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Logger.e(e.getMessage());
                                    Toast.makeText(context, "加入课程缓存失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            try {
                                BjyPlayDownManager.Instance().startDown(config);
                                Toast.makeText(context, "已加入课程缓存中....", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Logger.e(e.getMessage());
                                Toast.makeText(context, "加入课程缓存失败", Toast.LENGTH_LONG).show();
                            }

                        }


                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }
}
