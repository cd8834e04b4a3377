/*
 * Home page response from getIndexData, carrying a banner list and a course list. Both lists are
 * parcelled as typed lists, banner first, and the constructor reads them in that same order using
 * each element type's CREATOR.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndexBean implements Parcelable {

    /**
     * Exposed as getBanner and setBanner even though the field is named banner_list.
     */
    private List<IndexBannerData> banner_list;
    private List<IndexCourseListData> course_list;

    public List<IndexBannerData> getBanner() {
        return banner_list;
    }

    public void setBanner(List<IndexBannerData> banner_list) {
        this.banner_list = banner_list;
    }

    public List<IndexCourseListData> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<IndexCourseListData> course_list) {
        this.course_list = course_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either list may be null; a null is written as a marker and restored as null, so callers
        // must null-check before iterating after a parcel round trip.
        dest.writeTypedList(this.banner_list);
        dest.writeTypedList(this.course_list);
    }

    public IndexBean() {
    }

    protected IndexBean(Parcel in) {
        this.banner_list = in.createTypedArrayList(IndexBannerData.CREATOR);
        this.course_list = in.createTypedArrayList(IndexCourseListData.CREATOR);
    }

    public static final Parcelable.Creator<IndexBean> CREATOR = new Parcelable.Creator<IndexBean>() {
        @Override
        public IndexBean createFromParcel(Parcel source) {
            return new IndexBean(source);
        }

        @Override
        public IndexBean[] newArray(int size) {
            return new IndexBean[size];
        }
    };
}
