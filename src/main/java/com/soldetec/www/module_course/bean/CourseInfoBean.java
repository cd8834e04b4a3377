/*
 * Holds a course detail response made of the outline groups, the course info block, its teachers
 * and its comments, and implements Parcelable so it can be passed in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order: list,
 * info, teachers, comments. A new field has to go in at the same position in both.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetec.www.common_coorinator.bean.TeacherBean;

import java.util.List;

public class CourseInfoBean implements Parcelable {

    private List<CourseInfoListBean> list;
    private CourseInfoData info;
    private List<TeacherBean> teachers;
    private List<CommentsBean> comments;

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public CourseInfoData getInfo() {
        return info;
    }

    public void setInfo(CourseInfoData info) {
        this.info = info;
    }

    public List<CourseInfoListBean> getList() {
        return list;
    }

    public void setList(List<CourseInfoListBean> list) {
        this.list = list;
    }

    public CourseInfoBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list, so createTypedArrayList reads it back as null rather
        // than empty.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.teachers);
        dest.writeTypedList(this.comments);
    }

    protected CourseInfoBean(Parcel in) {
        this.list = in.createTypedArrayList(CourseInfoListBean.CREATOR);
        // info is read with CourseInfoData's class loader so that its CREATOR can be found.
        this.info = in.readParcelable(CourseInfoData.class.getClassLoader());
        this.teachers = in.createTypedArrayList(TeacherBean.CREATOR);
        this.comments = in.createTypedArrayList(CommentsBean.CREATOR);
    }

    /**
     * Parcelable looks up this static CREATOR by name to rebuild instances.
     */
    public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {
        @Override
        public CourseInfoBean createFromParcel(Parcel source) {
            return new CourseInfoBean(source);
        }

        @Override
        public CourseInfoBean[] newArray(int size) {
            return new CourseInfoBean[size];
        }
    };
}
