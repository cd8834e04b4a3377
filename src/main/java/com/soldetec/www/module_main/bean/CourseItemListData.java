/*
 * One course row of the getCourseList response: identity, title, cover, price, category id,
 * teacher and two counters, all held as strings. It is parcelled field by field as eight strings,
 * which CourseItemListBean nests inside its typed list.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseItemListData implements Parcelable {

    private String id;
    private String title;
    private String course_cover;
    /**
     * Price and the counters below are kept as String, so any arithmetic or sorting by value needs
     * the caller to parse them and to handle null or non-numeric text.
     */
    private String price;
    private String course_classify_id;
    private String browse_num;
    private String teacher_name;
    private String sales_num;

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

    public String getCourse_classify_id() {
        return course_classify_id;
    }

    public void setCourse_classify_id(String course_classify_id) {
        this.course_classify_id = course_classify_id;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, title, course_cover, price, course_classify_id, browse_num,
        // teacher_name, sales_num; price follows course_cover here, unlike in IndexGetTeacherData,
        // so the two parcels are not interchangeable.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.course_cover);
        dest.writeString(this.price);
        dest.writeString(this.course_classify_id);
        dest.writeString(this.browse_num);
        dest.writeString(this.teacher_name);
        dest.writeString(this.sales_num);
    }

    public CourseItemListData() {
    }

    protected CourseItemListData(Parcel in) {
        // Reads the eight strings back in exactly the write order, and a null written by
        // writeString comes back as null. Dropping the browse_num read would give teacher_name the
        // browse_num text and sales_num the teacher name.
        this.id = in.readString();
        this.title = in.readString();
        this.course_cover = in.readString();
        this.price = in.readString();
        this.course_classify_id = in.readString();
        this.browse_num = in.readString();
        this.teacher_name = in.readString();
        this.sales_num = in.readString();
    }

    public static final Parcelable.Creator<CourseItemListData> CREATOR = new Parcelable.Creator<CourseItemListData>() {
        @Override
        public CourseItemListData createFromParcel(Parcel source) {
            return new CourseItemListData(source);
        }

        @Override
        public CourseItemListData[] newArray(int size) {
            return new CourseItemListData[size];
        }
    };
}
