/*
 * Holds a chapter's two titles and its lesson list and parcels them as one unit, with the lessons
 * nested through their own CREATOR. The write and read orders mirror each other: title, periods
 * title, then the typed lesson list.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One outline chapter with its lessons.
 */
public class CourseInfoListBean implements Parcelable {

    private String title;
    private String periods_title;
    private List<CourseInfoChildData> child;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPeriods_title() {
        return periods_title;
    }

    public void setPeriods_title(String periods_title) {
        this.periods_title = periods_title;
    }

    public List<CourseInfoChildData> getChild() {
        return child;
    }

    public void setChild(List<CourseInfoChildData> child) {
        this.child = child;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.periods_title);
        // writeTypedList records the list size first and writes -1 for a null list, which
        // createTypedArrayList turns back into null rather than an empty list, so readers of child
        // must still handle null.
        dest.writeTypedList(this.child);
    }

    public CourseInfoListBean() {
    }

    protected CourseInfoListBean(Parcel in) {
        this.title = in.readString();
        this.periods_title = in.readString();
        // This needs CourseInfoChildData.CREATOR, so each lesson must itself be Parcelable.
        this.child = in.createTypedArrayList(CourseInfoChildData.CREATOR);
    }

    public static final Parcelable.Creator<CourseInfoListBean> CREATOR = new Parcelable.Creator<CourseInfoListBean>() {
        @Override
        public CourseInfoListBean createFromParcel(Parcel source) {
            return new CourseInfoListBean(source);
        }

        @Override
        public CourseInfoListBean[] newArray(int size) {
            return new CourseInfoListBean[size];
        }
    };
}
