/*
 * Carries one comment's five text fields and can cross Activity or process boundaries through
 * Parcelable: writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that same order. No field is parsed or checked here, so the time and the grade stay
 * strings until a caller converts them.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One course comment. created_at is in seconds and grade is a float, both as strings.
 */
public class CommentsBean implements Parcelable {

    private String user_nickname;
    private String created_at;
    private String content;
    private String avatar;
    private String grade;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (nickname, time, content, avatar, grade) must match the read order in
        // the Parcel constructor, because all five are plain strings with no tags; swapping two
        // lines on one side only would put the avatar url into content, for example.
        dest.writeString(this.user_nickname);
        dest.writeString(this.created_at);
        dest.writeString(this.content);
        dest.writeString(this.avatar);
        dest.writeString(this.grade);
    }

    public CommentsBean() {
    }

    protected CommentsBean(Parcel in) {
        this.user_nickname = in.readString();
        this.created_at = in.readString();
        this.content = in.readString();
        this.avatar = in.readString();
        this.grade = in.readString();
    }

    /**
     * Android looks up this exact public static field to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<CommentsBean> CREATOR = new Parcelable.Creator<CommentsBean>() {
        @Override
        public CommentsBean createFromParcel(Parcel source) {
            return new CommentsBean(source);
        }

        @Override
        public CommentsBean[] newArray(int size) {
            return new CommentsBean[size];
        }
    };
}
