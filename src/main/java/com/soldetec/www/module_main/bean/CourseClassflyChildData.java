/*
 * Holds a category's id and title and makes them Parcelable, so a list of these can travel inside
 * a parent's typed list or an Intent.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Second-level category inside CourseClassflyData.child.
 */
public class CourseClassflyChildData implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id-then-title order must match the Parcel constructor, which reads both strings back
        // by position with no tags.
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    public CourseClassflyChildData() {
    }

    protected CourseClassflyChildData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    /**
     * Parents rebuild lists of this type through this CREATOR, so renaming or hiding it breaks
     * their unparcelling.
     */
    public static final Parcelable.Creator<CourseClassflyChildData> CREATOR = new Parcelable.Creator<CourseClassflyChildData>() {
        @Override
        public CourseClassflyChildData createFromParcel(Parcel source) {
            return new CourseClassflyChildData(source);
        }

        @Override
        public CourseClassflyChildData[] newArray(int size) {
            return new CourseClassflyChildData[size];
        }
    };
}
