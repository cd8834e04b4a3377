/*
 * Holds the four string fields of a room token with getters and setters only. Nothing here parses
 * room_id or checks type, so callers convert and compare the strings themselves.
 */
package com.soldetec.www.module_main.bean;

/**
 * Room token. type "1" is a live room, anything else a replay; room_id is numeric.
 */
public class BjyTokenData {

    private String type;
    /**
     * The student code is stored beside the token, so one reply yields both.
     */
    private String student_code;
    private String room_id;
    private String token;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
