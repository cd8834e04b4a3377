package com.soldetec.www.module_main.bean;

import java.util.List;

/**
 * One day of the live schedule. days is the day title and the group key.
 */
public class LiveMainData {

    private String days;
    private List<LiveMainListBean> courseList;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public List<LiveMainListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<LiveMainListBean> courseList) {
        this.courseList = courseList;
    }
}
