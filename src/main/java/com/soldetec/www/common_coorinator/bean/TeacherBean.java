/*
 * Holds one teacher's id, name and avatar so they can travel in an Intent or Bundle. writeToParcel
 * writes the three strings, and the Parcel constructor reads them back in the same order.
 */
package com.soldetec.www.common_coorinator.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One teacher of a course (course-info teachers).
 */
public class TeacherBean implements Parcelable {

    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, or values end up
        // in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    public TeacherBean() {
    }

    protected TeacherBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    /**
     * Android finds CREATOR by name to rebuild a TeacherBean from a Parcel, and newArray gives a
     * typed array of the requested size.
     */
    public static final Parcelable.Creator<TeacherBean> CREATOR = new Parcelable.Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel source) {
            return new TeacherBean(source);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };
}
