/*
 * Holds one image entry with a wide-angle URL, a thumbnail URL and a category, with getters,
 * setters and Parcelable support for passing between Android components.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {

   /**
    * These fields have package access, so other classes in this package can read them directly as
    * well as through the getters.
    */
   String WideAngleImageURL;
   String ThumbnailImageURL;
   String Category;

    /**
     * Reads the three strings in the order writeToParcel writes them: wide-angle URL, thumbnail
     * URL, category. Since all three are strings, a mismatch would not throw but would put each
     * value in the wrong field.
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

    public String getCategory() {
        return Category;
    }

    public String getThumbnailImageURL() {
        return ThumbnailImageURL;
    }

    public String getWideAngleImageURL() {
        return WideAngleImageURL;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setThumbnailImageURL(String thumbnailImageURL) {
        ThumbnailImageURL = thumbnailImageURL;
    }

    public void setWideAngleImageURL(String wideAngleImageURL) {
        WideAngleImageURL = wideAngleImageURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(WideAngleImageURL);
       dest.writeString(ThumbnailImageURL);
       dest.writeString(Category);
    }
}
