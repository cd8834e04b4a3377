package com.soldetec.www.module_course.bean;

/**
 * One class: id is the classify id, title the label.
 */
public class CourseSelectClassData {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
