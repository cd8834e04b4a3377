/*
 * Holds one scheduled live lesson as plain string fields with getters and setters and no parsing,
 * so times and ids reach callers exactly as the server sent them.
 */
package com.soldetec.www.module_course.bean;

/**
 * One live lesson of a day. chapter_id asks for its room token; the rest is shown in the row.
 */
public class LiveMainListBean {

    /**
     * Only this id goes into the token request, so it must be kept even where the row does not
     * display it.
     */
    private String chapter_id;
    private String title;
    /**
     * The start and end are separate texts; nothing here formats them or checks that the start
     * comes before the end.
     */
    private String start_play;
    private String end_play;
    private String basis_title;
    private String teacher_name;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_play() {
        return start_play;
    }

    public void setStart_play(String start_play) {
        this.start_play = start_play;
    }

    public String getEnd_play() {
        return end_play;
    }

    public void setEnd_play(String end_play) {
        this.end_play = end_play;
    }

    public String getBasis_title() {
        return basis_title;
    }

    public void setBasis_title(String basis_title) {
        this.basis_title = basis_title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
