/*
 * Response bean for getMyLearList (GET api/app/myCourse), holding the returned course entries as
 * one list that is parcelled as a single typed list.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyLearBean implements Parcelable {

    private List<MyLearData> list;

    public List<MyLearData> getList() {
        return list;
    }

    public void setList(List<MyLearData> list) {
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

    public MyLearBean() {
    }

    protected MyLearBean(Parcel in) {
        // Rebuilds each entry through MyLearData.CREATOR; a list written as null comes back as
        // null rather than empty.
        this.list = in.createTypedArrayList(MyLearData.CREATOR);
    }

    public static final Parcelable.Creator<MyLearBean> CREATOR = new Parcelable.Creator<MyLearBean>() {
        @Override
        public MyLearBean createFromParcel(Parcel source) {
            return new MyLearBean(source);
        }

        @Override
        public MyLearBean[] newArray(int size) {
            return new MyLearBean[size];
        }
    };
}
