/*
 * Holds one page of messages (the total count, the current page and the message list) and can be
 * carried in a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, int, then string, then list, or values are read into the wrong fields.
 */
package com.soldetec.www.module_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PageBean implements Parcelable {

    private int total;
    private String current_page;
    private List<MessageBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public List<MessageBean> getList() {
        return data;
    }

    public void setList(List<MessageBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeString(this.current_page);
        dest.writeList(this.data);
    }

    public PageBean() {
    }

    protected PageBean(Parcel in) {
        this.total = in.readInt();
        this.current_page = in.readString();
        // readList fills an existing list, so one is created first, and MessageBean's class loader
        // lets the elements be rebuilt as that type.
        this.data = new ArrayList<MessageBean>();
        in.readList(this.data, MessageBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PageBean> CREATOR = new Parcelable.Creator<PageBean>() {
        @Override
        public PageBean createFromParcel(Parcel source) {
            return new PageBean(source);
        }

        @Override
        public PageBean[] newArray(int size) {
            return new PageBean[size];
        }
    };
}
