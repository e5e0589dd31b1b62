/*
 * Holds a wide-angle image URL, a thumbnail image URL and a category string, and parcels all three
 * so they can pass between Android components.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Images model
 */
public class Images implements Parcelable {

    public String WideAngleImageURL;
    public String ThumbnailImageURL;
    public String Category;

    /**
     * Public, so other code can unparcel directly, though CREATOR is the usual route. The strings
     * are read in the same order writeToParcel writes them. Swapping the first two on one side
     * only would raise no error but would store the thumbnail URL in WideAngleImageURL.
     */
    public Images(Parcel in) {
        WideAngleImageURL = in.readString();
        ThumbnailImageURL = in.readString();
        Category = in.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    public String getWideAngleImageURL() {
        return WideAngleImageURL;
    }

    public String getThumbnailImageURL() {
        return ThumbnailImageURL;
    }

    public String getCategory() {
        return Category;
    }

    public void setWideAngleImageURL(String wideAngleImageURL) {
        WideAngleImageURL = wideAngleImageURL;
    }

    public void setThumbnailImageURL(String thumbnailImageURL) {
        ThumbnailImageURL = thumbnailImageURL;
    }

    public void setCategory(String category) {
        Category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor; a new field must be
     * appended at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(WideAngleImageURL);
        dest.writeString(ThumbnailImageURL);
        dest.writeString(Category);
    }
}
