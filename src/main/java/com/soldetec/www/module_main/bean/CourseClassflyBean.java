/*
 * Parcelable wrapper around the list of course categories returned by getClassFlyData; that single
 * list is the whole parcel payload.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseClassflyBean implements Parcelable {

    /**
     * Stored under the name app but exposed only through getList and setList.
     */
    private List<CourseClassflyData> app;

    public List<CourseClassflyData> getList() {
        return app;
    }

    public void setList(List<CourseClassflyData> app) {
        this.app = app;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length marker that createTypedArrayList turns back into
        // null, so an absent list survives a round trip as null rather than as an empty list.
        dest.writeTypedList(this.app);
    }

    public CourseClassflyBean() {
    }

    protected CourseClassflyBean(Parcel in) {
        this.app = in.createTypedArrayList(CourseClassflyData.CREATOR);
    }

    public static final Parcelable.Creator<CourseClassflyBean> CREATOR = new Parcelable.Creator<CourseClassflyBean>() {
        @Override
        public CourseClassflyBean createFromParcel(Parcel source) {
            return new CourseClassflyBean(source);
        }

        @Override
        public CourseClassflyBean[] newArray(int size) {
            return new CourseClassflyBean[size];
        }
    };
}
