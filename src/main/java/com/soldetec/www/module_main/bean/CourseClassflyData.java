/*
 * Parcelable node of the course category tree: an id, a title, a parent_id and a nested list of
 * child entries. Instances are written and rebuilt through CourseClassflyBean's typed list, and
 * the field order in writeToParcel must match the protected Parcel constructor exactly.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseClassflyData implements Parcelable {

    /**
     * Child entries are rebuilt with their own CREATOR when read back, so that element type must
     * also be Parcelable.
     */
    private List<CourseClassflyChildData> child;
    private String id;
    private String title;
    private String parent_id;

    public List<CourseClassflyChildData> getChild() {
        return child;
    }

    public void setChild(List<CourseClassflyChildData> child) {
        this.child = child;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The child list goes first and then the three strings; reading them in another order
        // would, for example, put the title into id.
        dest.writeTypedList(this.child);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.parent_id);
    }

    public CourseClassflyData() {
    }

    protected CourseClassflyData(Parcel in) {
        this.child = in.createTypedArrayList(CourseClassflyChildData.CREATOR);
        this.id = in.readString();
        this.title = in.readString();
        this.parent_id = in.readString();
    }

    public static final Parcelable.Creator<CourseClassflyData> CREATOR = new Parcelable.Creator<CourseClassflyData>() {
        @Override
        public CourseClassflyData createFromParcel(Parcel source) {
            return new CourseClassflyData(source);
        }

        @Override
        public CourseClassflyData[] newArray(int size) {
            return new CourseClassflyData[size];
        }
    };
}
