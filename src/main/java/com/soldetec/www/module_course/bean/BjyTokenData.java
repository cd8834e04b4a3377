package com.soldetec.www.module_course.bean;

/**
 * Room or video token. type "1" is live with sub_type "zhibo" (live now) or "huifang"
 * (replay); sub_type "shipin" is a video. room_id and video_id are numeric.
 */
public class BjyTokenData {

    private String type;
    private String sub_type;
    private String student_code;
    private String room_id;
    private String token;
    private String video_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getStudent_code() {
        return student_code;
    }

    public void setStudent_code(String student_code) {
        this.student_code = student_code;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
