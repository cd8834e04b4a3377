/*
 * Holds one group's summary fields and flattens them to and from an Android Parcel: ids, name,
 * image, introduction, notice, member and question counts, relation, creator id and an is_group
 * flag. It is the element type of the hot-group and group lists, and the header object of
 * GroupDetailBean. Getters and setters are plain field access, and no field is validated. Both
 * parcel methods walk the eleven fields in one fixed order, which is the only contract between
 * writer and reader.
 */
package com.baijiayun.soldetec.module_community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：圈子信息
 */
public class GroupInfoBean implements Parcelable {
    private int id;
    private int group_id;
    private String name;
    private String img;
    private String introduce;
    private String notice;
    private int user_count;
    private int question_count;
    private String relation;
    private int created_id;
    private int is_group;

    /**
     * Reads in exactly the order that writeToParcel writes: two ints, four strings, two ints, one
     * string, two ints. A new field must go at the same position in both methods, or every later
     * value shifts into the wrong field.
     */
    protected GroupInfoBean(Parcel in) {
        id = in.readInt();
        group_id = in.readInt();
        // readString gives back null where a null string was written, so any of the five string
        // fields can be null after unparceling.
        name = in.readString();
        img = in.readString();
        introduce = in.readString();
        notice = in.readString();
        user_count = in.readInt();
        question_count = in.readInt();
        relation = in.readString();
        created_id = in.readInt();
        is_group = in.readInt();
    }

    public static final Creator<GroupInfoBean> CREATOR = new Creator<GroupInfoBean>() {
        @Override
        public GroupInfoBean createFromParcel(Parcel in) {
            return new GroupInfoBean(in);
        }

        @Override
        public GroupInfoBean[] newArray(int size) {
            return new GroupInfoBean[size];
        }
    };

    /**
     * Int fields cannot be null. An unset int is written as 0 and reads back as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(group_id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(introduce);
        dest.writeString(notice);
        dest.writeInt(user_count);
        dest.writeInt(question_count);
        dest.writeString(relation);
        dest.writeInt(created_id);
        dest.writeInt(is_group);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getCreated_id() {
        return created_id;
    }

    public void setCreated_id(int created_id) {
        this.created_id = created_id;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }
}
