package com.soldetec.www.moduel_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 订单详情实体
 * </pre>
 */
public class OrderInfoData implements Parcelable {
    /**
     * order_id : 64
     * order_number : 17603115044431090291
     * shop_id : 95
     * shop_name : 示例课程
     * order_price : 149
     * pay_type : null
     * pay_states : 1
     * created_at : 1521402283
     * course_type : 0
     * course_cover :
     * is_evaluate : 0
     * prompt : 付款剩余时间2天23时35分23秒
     * content : 很好
     * grade : 5
     * comment_date : 1521402283
     */

    private String order_id;
    private String order_number;
    private String shop_id;
    private String shop_name;
    /**
     * The adapter parses this amount as a float and divides it by 100, so "149" is shown as 1.49.
     * It must be a numeric string.
     */
    private String order_price;
    private String pay_type;
    /**
     * Status code held as a string. The list adapter maps "1" (unpaid) through "8" (cancelled),
     * and only "1" shows the pay panel.
     */
    private String pay_states;
    /**
     * Must parse as a long, for example "1521402283". The adapter formats it as yyyy-MM-dd
     * HH:mm:ss.
     */
    private String created_at;
    private String course_type;
    private String course_cover;
    private String is_evaluate;
    /**
     * Countdown text, shown only for unpaid ("1") orders.
     */
    private String prompt;
    /**
     * Comment text; null or "" means the order has not been commented.
     */
    private String content;
    /**
     * Star grade of the comment, parsed as a float (e.g. "4").
     */
    private String grade;
    /**
     * Comment time, parsed as a long like created_at.
     */
    private String comment_date;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_states() {
        return pay_states;
    }

    public void setPay_states(String pay_states) {
        this.pay_states = pay_states;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(String is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getComment_date() {
        return comment_date;
    }

    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor. Add any new field at the same
        // position in both.
        dest.writeString(this.order_id);
        dest.writeString(this.order_number);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.order_price);
        dest.writeString(this.pay_type);
        dest.writeString(this.pay_states);
        dest.writeString(this.created_at);
        dest.writeString(this.course_type);
        dest.writeString(this.course_cover);
        dest.writeString(this.is_evaluate);
        dest.writeString(this.prompt);
        dest.writeString(this.content);
        dest.writeString(this.grade);
        dest.writeString(this.comment_date);
    }

    /**
     * Leaves every field null.
     */
    public OrderInfoData() {
    }

    protected OrderInfoData(Parcel in) {
        this.order_id = in.readString();
        this.order_number = in.readString();
        this.shop_id = in.readString();
        this.shop_name = in.readString();
        this.order_price = in.readString();
        this.pay_type = in.readString();
        this.pay_states = in.readString();
        this.created_at = in.readString();
        this.course_type = in.readString();
        this.course_cover = in.readString();
        this.is_evaluate = in.readString();
        this.prompt = in.readString();
        this.content = in.readString();
        this.grade = in.readString();
        this.comment_date = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances.
     */
    public static final Creator<OrderInfoData> CREATOR = new Creator<OrderInfoData>() {
        @Override
        public OrderInfoData createFromParcel(Parcel source) {
            return new OrderInfoData(source);
        }

        @Override
        public OrderInfoData[] newArray(int size) {
            return new OrderInfoData[size];
        }
    };
}
