package com.soldetec.www.module_course.bean;

import java.util.List;

/**
 * Reply of getPlayList: one entry per day.
 */
public class LiveMainBean {

    private List<LiveMainData> list;

    public List<LiveMainData> getList() {
        return list;
    }

    public void setList(List<LiveMainData> list) {
        this.list = list;
    }
}
