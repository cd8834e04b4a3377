/*
 * Carries a group's detail as returned by the group-detail request: one GroupInfoBean plus the
 * list of its users. It is Parcelable, so it can be passed between Android components. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.baijiayun.soldetec.module_community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：圈子详情bean
 */
public class GroupDetailBean implements Parcelable {
    private GroupInfoBean group_info;
    private List<GroupUserBean> user_list;

    /**
     * Reads group_info and then user_list. This order must match writeToParcel, or the two values
     * are read out of step.
     */
    protected GroupDetailBean(Parcel in) {
        group_info = in.readParcelable(GroupInfoBean.class.getClassLoader());
        user_list = in.createTypedArrayList(GroupUserBean.CREATOR);
    }

    public static final Creator<GroupDetailBean> CREATOR = new Creator<GroupDetailBean>() {
        @Override
        public GroupDetailBean createFromParcel(Parcel in) {
            return new GroupDetailBean(in);
        }

        @Override
        public GroupDetailBean[] newArray(int size) {
            return new GroupDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(group_info, flags);
        // Pairs with createTypedArrayList on the read side. A null list is written as length -1
        // and reads back as null.
        dest.writeTypedList(user_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupInfoBean group_info) {
        this.group_info = group_info;
    }

    public List<GroupUserBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<GroupUserBean> user_list) {
        this.user_list = user_list;
    }
}
