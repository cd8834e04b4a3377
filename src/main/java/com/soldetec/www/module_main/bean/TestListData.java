/*
 * Statistics response from getTestListData (POST api/app/statistics), made of fourteen string
 * fields such as right, wrong and total counts, accuracy and several short-named values. It
 * carries no logic of its own: values are set by deserialization or setters and moved across
 * components by writing and reading the fourteen strings in one fixed order.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestListData implements Parcelable {

    /**
     * Every value here is text, so code computing, say, a ratio from right_count and count must
     * parse both and handle null or non-numeric input.
     */
    private String right_count;
    private String wrong_count;
    private String count;
    private String correct;
    private String sup_right;
    private String sup_wrong;
    private String sup_correct;
    private String question_count;
    private String accuracy;
    private String do_ques;
    private String keep;
    /**
     * The field is is_do, but its accessors are named getId_do and setId_do, so code looking for
     * getIs_do will not find it.
     */
    private String is_do;
    private String lnzt;
    private String mnks;

    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }

    public String getWrong_count() {
        return wrong_count;
    }

    public void setWrong_count(String wrong_count) {
        this.wrong_count = wrong_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getSup_right() {
        return sup_right;
    }

    public void setSup_right(String sup_right) {
        this.sup_right = sup_right;
    }

    public String getSup_wrong() {
        return sup_wrong;
    }

    public void setSup_wrong(String sup_wrong) {
        this.sup_wrong = sup_wrong;
    }

    public String getSup_correct() {
        return sup_correct;
    }

    public void setSup_correct(String sup_correct) {
        this.sup_correct = sup_correct;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDo_ques() {
        return do_ques;
    }

    public void setDo_ques(String do_ques) {
        this.do_ques = do_ques;
    }

    public String getKeep() {
        return keep;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    public String getId_do() {
        return is_do;
    }

    public void setId_do(String is_do) {
        this.is_do = is_do;
    }

    public String getLnzt() {
        return lnzt;
    }

    public void setLnzt(String lnzt) {
        this.lnzt = lnzt;
    }

    public String getMnks() {
        return mnks;
    }

    public void setMnks(String mnks) {
        this.mnks = mnks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fourteen fields in declaration order, from right_count to mnks; is_do is the
        // twelfth entry, so moving it here alone would change what lnzt and mnks read back.
        dest.writeString(this.right_count);
        dest.writeString(this.wrong_count);
        dest.writeString(this.count);
        dest.writeString(this.correct);
        dest.writeString(this.sup_right);
        dest.writeString(this.sup_wrong);
        dest.writeString(this.sup_correct);
        dest.writeString(this.question_count);
        dest.writeString(this.accuracy);
        dest.writeString(this.do_ques);
        dest.writeString(this.keep);
        dest.writeString(this.is_do);
        dest.writeString(this.lnzt);
        dest.writeString(this.mnks);
    }

    public TestListData() {
    }

    protected TestListData(Parcel in) {
        // Reads the fourteen strings in the order they were written, and a null field stays null.
        // If the accuracy read were removed, do_ques would receive the accuracy text, every later
        // field the value of the one before it, and accuracy itself would stay null.
        this.right_count = in.readString();
        this.wrong_count = in.readString();
        this.count = in.readString();
        this.correct = in.readString();
        this.sup_right = in.readString();
        this.sup_wrong = in.readString();
        this.sup_correct = in.readString();
        this.question_count = in.readString();
        this.accuracy = in.readString();
        this.do_ques = in.readString();
        this.keep = in.readString();
        this.is_do = in.readString();
        this.lnzt = in.readString();
        this.mnks = in.readString();
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable; Android
     * finds this public static CREATOR field by name when unparcelling.
     */
    public static final Creator<TestListData> CREATOR = new Creator<TestListData>() {
        @Override
        public TestListData createFromParcel(Parcel source) {
            return new TestListData(source);
        }

        @Override
        public TestListData[] newArray(int size) {
            return new TestListData[size];
        }
    };
}
