/*
 * Holds the info block of a course detail and implements Parcelable so CourseInfoBean can nest it.
 * It mixes int fields for ids, type, status, chapter count and the free flag with string fields
 * for text, cover, price, date, teacher and chapter id. writeToParcel and the Parcel constructor
 * handle all fourteen fields in one order, pairing writeInt with readInt and writeString with
 * readString at each position. The pairs must stay aligned, because one mismatched int or string
 * read shifts every field after it.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseInfoData implements Parcelable {

    private int id;
    private String title;
    private int course_type;
    private String course_cover;
    private int course_classify_id;
    /**
     * price is kept as a string, so no numeric conversion or rounding happens in this class.
     */
    private String price;
    private int states;
    private String created_at;
    private int chapter_count;
    /**
     * Reached through getTeacher_ids and setTeacher_ids rather than through accessors named after
     * the field.
     */
    private String teacher;
    private String course_details;
    //课程副标题
    private String subtitle;
    //是否免费课程
    private int is_free;

    /**
     * chapter_id is declared after these accessors. Its place in the class does not matter, but
     * its place in the parcel does: it is written last and read last.
     */
    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    //免费课程id
    private String chapter_id;

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public int getCourse_classify_id() {
        return course_classify_id;
    }

    public void setCourse_classify_id(int course_classify_id) {
        this.course_classify_id = course_classify_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    /**
     * Despite the accessor name, this returns the teacher field.
     */
    public String getTeacher_ids() {
        return teacher;
    }

    public void setTeacher_ids(String teacher) {
        this.teacher = teacher;
    }

    public String getCourse_details() {
        return course_details;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public CourseInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints use writeInt and strings use writeString, in declaration order, ending with is_free and
     * then chapter_id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.course_type);
        dest.writeString(this.course_cover);
        dest.writeInt(this.course_classify_id);
        dest.writeString(this.price);
        dest.writeInt(this.states);
        dest.writeString(this.created_at);
        dest.writeInt(this.chapter_count);
        dest.writeString(this.teacher);
        dest.writeString(this.course_details);
        dest.writeString(this.subtitle);
        dest.writeInt(this.is_free);
        dest.writeString(this.chapter_id);
    }

    /**
     * Each read mirrors the write call at the same position, so reading an int where a string was
     * written would misread every later field.
     */
    protected CourseInfoData(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.course_type = in.readInt();
        this.course_cover = in.readString();
        this.course_classify_id = in.readInt();
        this.price = in.readString();
        this.states = in.readInt();
        this.created_at = in.readString();
        this.chapter_count = in.readInt();
        this.teacher = in.readString();
        this.course_details = in.readString();
        this.subtitle = in.readString();
        this.is_free = in.readInt();
        this.chapter_id = in.readString();
    }

    /**
     * readParcelable in CourseInfoBean depends on this static creator to rebuild the nested info
     * block.
     */
    public static final Creator<CourseInfoData> CREATOR = new Creator<CourseInfoData>() {
        @Override
        public CourseInfoData createFromParcel(Parcel source) {
            return new CourseInfoData(source);
        }

        @Override
        public CourseInfoData[] newArray(int size) {
            return new CourseInfoData[size];
        }
    };
}
