/*
 * Holds the text shown in one course row, with only getters and setters and no logic.
 */
package com.soldetec.www.module_course.bean;

/**
 * One course row. price is in hundredths, "0" means free.
 */
public class CourseItemListBean {

    private String title;
    private String course_cover;
    /**
     * Kept as a string like the other numbers here, so a caller must parse it before dividing by
     * 100 for display; for example, "1990" becomes 19.90.
     */
    private String price;
    private String teacher_name;
    /**
     * This is also text, so sorting or summing sales needs parsing first.
     */
    private String sales_num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getSales_num() {
        return sales_num;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }
}
