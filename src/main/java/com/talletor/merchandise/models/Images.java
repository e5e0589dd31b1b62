package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

/*
Response data model for product images
 */
public class Images implements Parcelable {
    /**
     * Every field is a String, including DisplayOrder, Width and Height, so no number parsing
     * happens here. Compared as text, a DisplayOrder of "10" sorts before "2".
     */
    private String Path;
    private String DisplayOrder;
    private String Alt;
    private String Width;
    private String Height;

    /**
     * Reads the five strings in the order writeToParcel writes them: Path, DisplayOrder, Alt,
     * Width, Height.
     */
    public Images(Parcel in) {
        Path = in.readString();
        DisplayOrder = in.readString();
        Alt = in.readString();
        Width = in.readString();
        Height = in.readString();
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

    public static Creator<Images> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlt() {
        return Alt;
    }

    public String getDisplayOrder() {
        return DisplayOrder;
    }

    public String getHeight() {
        return Height;
    }

    public String getPath() {
        return Path;
    }

    public String getWidth() {
        return Width;
    }

    public void setAlt(String alt) {
        Alt = alt;
    }

    public void setDisplayOrder(String displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setPath(String path) {
        Path = path;
    }

    public void setWidth(String width) {
        Width = width;
    }

    /**
     * Prints every field, with null values appearing as null.
     */
    @Override
    public String toString() {
        return "Images{" +
                "Path='" + Path + '\'' +
                ", DisplayOrder='" + DisplayOrder + '\'' +
                ", Alt='" + Alt + '\'' +
                ", Width='" + Width + '\'' +
                ", Height='" + Height + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
        dest.writeString(DisplayOrder);
        dest.writeString(Alt);
        dest.writeString(Width);
        dest.writeString(Height);
    }
}
