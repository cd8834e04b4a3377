/*
 * Holds a category name and its course list and parcels both, with the courses nested through
 * IndexGetTeacherData's CREATOR, so each course must be Parcelable too.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One home category: its name and its courses.
 */
public class IndexCourseListData implements Parcelable {

    private String name;
    private List<IndexGetTeacherData> get_teacher;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IndexGetTeacherData> getGet_teacher() {
        return get_teacher;
    }

    public void setGet_teacher(List<IndexGetTeacherData> get_teacher) {
        this.get_teacher = get_teacher;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A null course list is written as size -1 and read back as null, not as an empty list, so
        // readers of get_teacher must check for null.
        dest.writeTypedList(this.get_teacher);
    }

    public IndexCourseListData() {
    }

    /**
     * Reads in write order, first the name string and then the typed list, so reordering either
     * side misreads the parcel.
     */
    protected IndexCourseListData(Parcel in) {
        this.name = in.readString();
        this.get_teacher = in.createTypedArrayList(IndexGetTeacherData.CREATOR);
    }

    public static final Parcelable.Creator<IndexCourseListData> CREATOR = new Parcelable.Creator<IndexCourseListData>() {
        @Override
        public IndexCourseListData createFromParcel(Parcel source) {
            return new IndexCourseListData(source);
        }

        @Override
        public IndexCourseListData[] newArray(int size) {
            return new IndexCourseListData[size];
        }
    };
}
