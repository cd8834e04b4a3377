/*
 * Parcelable holder for one list of IndexCourseListData, carried as the only parcel entry. It is
 * not the response type of any MainApiService method.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseItemBean implements Parcelable {

    private List<IndexCourseListData> list;

    public List<IndexCourseListData> getList() {
        return list;
    }

    public void setList(List<IndexCourseListData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public CourseItemBean() {
    }

    protected CourseItemBean(Parcel in) {
        // Reads with IndexCourseListData.CREATOR, the same element type IndexBean uses for its
        // course list, so a course list from either bean can be set on this one unchanged.
        this.list = in.createTypedArrayList(IndexCourseListData.CREATOR);
    }

    public static final Parcelable.Creator<CourseItemBean> CREATOR = new Parcelable.Creator<CourseItemBean>() {
        @Override
        public CourseItemBean createFromParcel(Parcel source) {
            return new CourseItemBean(source);
        }

        @Override
        public CourseItemBean[] newArray(int size) {
            return new CourseItemBean[size];
        }
    };
}
