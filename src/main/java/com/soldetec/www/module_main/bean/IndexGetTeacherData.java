/*
 * Parcelable course record with ten string fields, covering the same ground as CourseItemListData
 * plus browse_base, sales_base and get_order_count, and without course_classify_id. It is not the
 * response type of any MainApiService method, and it is moved between components by writing and
 * re-reading its ten strings in a fixed order.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexGetTeacherData implements Parcelable {

    private String id;
    private String title;
    /**
     * All values, including price and the count and base fields, are strings; callers must parse
     * them before doing math and must cope with null.
     */
    private String price;
    private String course_cover;
    private String browse_num;
    private String browse_base;
    private String sales_base;
    private String teacher_name;
    /**
     * Accessors for this field are getGet_order_count and setGet_order_count, built directly from
     * the field name.
     */
    private String get_order_count;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getBrowse_base() {
        return browse_base;
    }

    public void setBrowse_base(String browse_base) {
        this.browse_base = browse_base;
    }

    public String getSales_base() {
        return sales_base;
    }

    public void setSales_base(String sales_base) {
        this.sales_base = sales_base;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getGet_order_count() {
        return get_order_count;
    }

    public void setGet_order_count(String get_order_count) {
        this.get_order_count = get_order_count;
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
        // Write order is id, title, price, course_cover, browse_num, browse_base, sales_base,
        // teacher_name, get_order_count, sales_num; a new field has to be appended here and at the
        // same position in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.course_cover);
        dest.writeString(this.browse_num);
        dest.writeString(this.browse_base);
        dest.writeString(this.sales_base);
        dest.writeString(this.teacher_name);
        dest.writeString(this.get_order_count);
        dest.writeString(this.sales_num);
    }

    public IndexGetTeacherData() {
    }

    protected IndexGetTeacherData(Parcel in) {
        // Mirrors the write order field for field. If the browse_base read were removed,
        // sales_base would get the browse_base text and each later field the value of the one
        // before it, while browse_base stayed null.
        this.id = in.readString();
        this.title = in.readString();
        this.price = in.readString();
        this.course_cover = in.readString();
        this.browse_num = in.readString();
        this.browse_base = in.readString();
        this.sales_base = in.readString();
        this.teacher_name = in.readString();
        this.get_order_count = in.readString();
        this.sales_num = in.readString();
    }

    public static final Parcelable.Creator<IndexGetTeacherData> CREATOR = new Parcelable.Creator<IndexGetTeacherData>() {
        @Override
        public IndexGetTeacherData createFromParcel(Parcel source) {
            return new IndexGetTeacherData(source);
        }

        @Override
        public IndexGetTeacherData[] newArray(int size) {
            return new IndexGetTeacherData[size];
        }
    };
}
