/*
 * Response bean for getCourseList (POST api/app/courseBasis), holding the course rows as its only
 * field and parcelling them as one typed list.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseItemListBean implements Parcelable {

    private List<CourseItemListData> list;

    public List<CourseItemListData> getList() {
        return list;
    }

    public void setList(List<CourseItemListData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null survives the round trip as null, and each row is flattened by
        // CourseItemListData.writeToParcel, which must stay in step with that class's Parcel
        // constructor.
        dest.writeTypedList(this.list);
    }

    public CourseItemListBean() {
    }

    protected CourseItemListBean(Parcel in) {
        this.list = in.createTypedArrayList(CourseItemListData.CREATOR);
    }

    public static final Parcelable.Creator<CourseItemListBean> CREATOR = new Parcelable.Creator<CourseItemListBean>() {
        @Override
        public CourseItemListBean createFromParcel(Parcel source) {
            return new CourseItemListBean(source);
        }

        @Override
        public CourseItemListBean[] newArray(int size) {
            return new CourseItemListBean[size];
        }
    };
}
