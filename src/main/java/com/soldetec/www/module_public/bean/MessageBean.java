/*
 * Parcelable holder for one message row. It is rebuilt on the receiving side through CREATOR,
 * which calls the protected Parcel constructor.
 */
package com.soldetec.www.module_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the message list (element of PageBean.data). status 0 = unread. writeToParcel and the
 * Parcel constructor keep the same field order.
 */
public class MessageBean implements Parcelable {
    private String id;
    private String classify_name;
    private String message_info;
    /**
     * status is the only int field, so it is written with writeInt and must be read back with
     * readInt.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public String getMessage_info() {
        return message_info;
    }

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor. For example, inserting a field before status here but after it in the
        // reader would read status from the new field's bytes.
        dest.writeString(this.id);
        dest.writeString(this.classify_name);
        dest.writeString(this.message_info);
        dest.writeInt(this.status);
    }

    /**
     * A bean built empty has null strings and status 0, so it counts as unread.
     */
    public MessageBean() {
    }

    protected MessageBean(Parcel in) {
        this.id = in.readString();
        this.classify_name = in.readString();
        this.message_info = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and final.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable arrays require.
            return new MessageBean[size];
        }
    };
}
