/*
 * Holds one order record as sixteen string fields with plain getters and setters, and can travel
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed sequence,
 * and the Parcel constructor, called through CREATOR, reads them back in that same sequence.
 * Parcel strings carry no names, so both sequences must stay aligned whenever fields are added or
 * moved.
 */
package com.soldetec.www.moduel_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownOrderData implements Parcelable {
    /**
     * Declared first but written and read last, so declaration order is not parcel order.
     */
    private String order_status;
    private String user_id;
    private String shop_id;
    private String shop_name;
    private String order_number;
    private String pay_number;
    private String shop_type;
    private String pay_type;
    private String pay_states;
    private String order_price;
    private String tag_type;
    private String is_present;
    private String is_logistics;
    private String deleted_at;
    private String created_at;
    private String updated_at;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getPay_number() {
        return pay_number;
    }

    public void setPay_number(String pay_number) {
        this.pay_number = pay_number;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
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

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public String getIs_present() {
        return is_present;
    }

    public void setIs_present(String is_present) {
        this.is_present = is_present;
    }

    public String getIs_logistics() {
        return is_logistics;
    }

    public void setIs_logistics(String is_logistics) {
        this.is_logistics = is_logistics;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString appends one value, null included, and the reader recovers fields only by
     * position; a new field must go to the same spot here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.order_number);
        dest.writeString(this.pay_number);
        dest.writeString(this.shop_type);
        dest.writeString(this.pay_type);
        dest.writeString(this.pay_states);
        dest.writeString(this.order_price);
        dest.writeString(this.tag_type);
        dest.writeString(this.is_present);
        dest.writeString(this.is_logistics);
        dest.writeString(this.deleted_at);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // Last in the sequence, and it must also stay last in the constructor below.
        dest.writeString(this.order_status);
    }

    /**
     * Leaves every field null until setters or a parser fill them.
     */
    public DownOrderData() {
    }

    /**
     * Reads the sixteen strings in exactly the order writeToParcel wrote them; swapping two lines
     * would silently put shop_id into user_id, for example, with no error.
     */
    protected DownOrderData(Parcel in) {
        this.user_id = in.readString();
        this.shop_id = in.readString();
        this.shop_name = in.readString();
        this.order_number = in.readString();
        this.pay_number = in.readString();
        this.shop_type = in.readString();
        this.pay_type = in.readString();
        this.pay_states = in.readString();
        this.order_price = in.readString();
        this.tag_type = in.readString();
        this.is_present = in.readString();
        this.is_logistics = in.readString();
        this.deleted_at = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.order_status = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * parcel; newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DownOrderData> CREATOR = new Parcelable.Creator<DownOrderData>() {
        @Override
        public DownOrderData createFromParcel(Parcel source) {
            return new DownOrderData(source);
        }

        @Override
        public DownOrderData[] newArray(int size) {
            return new DownOrderData[size];
        }
    };
}
