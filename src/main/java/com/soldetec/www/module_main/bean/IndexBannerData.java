/*
 * Keeps a banner's picture and link as two strings and parcels them so banners can be passed
 * between screens.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One home banner: picture url and the http(s) link opened on a tap.
 */
public class IndexBannerData implements Parcelable {

    private String img;
    private String link;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The image is written first, then the link. The Parcel constructor must read them in the
        // same order, or the two values swap silently, since both are strings.
        dest.writeString(this.img);
        dest.writeString(this.link);
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public IndexBannerData() {
    }

    protected IndexBannerData(Parcel in) {
        this.img = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<IndexBannerData> CREATOR = new Parcelable.Creator<IndexBannerData>() {
        @Override
        public IndexBannerData createFromParcel(Parcel source) {
            return new IndexBannerData(source);
        }

        @Override
        public IndexBannerData[] newArray(int size) {
            return new IndexBannerData[size];
        }
    };
}
