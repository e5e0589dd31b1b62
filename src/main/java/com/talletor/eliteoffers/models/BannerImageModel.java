/*
 * Holds one banner image record as string fields plus an int display order, and lets it travel
 * through an Android Parcel. writeToParcel and the Parcel constructor move the fields in one fixed
 * sequence, so the two must be changed together whenever a field is added or removed.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerImageModel implements Parcelable {
    public String Id;

    public String Path;

    public String Width;

    public String Height;

    public String Alt;

    public int DisplayOrder;

    public String CreatedOn;

    public String ImageType;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getAlt() {
        return Alt;
    }

    public void setAlt(String alt) {
        Alt = alt;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getImageType() {
        return ImageType;
    }

    public void setImageType(String imageType) {
        ImageType = imageType;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them; a parcel holds no field
     * names, so swapping two readString calls would silently put, for example, the Width value
     * into Height.
     */
    public BannerImageModel(Parcel in) {
        Id = in.readString();
        Path = in.readString();
        Width = in.readString();
        Height = in.readString();
        Alt = in.readString();
        DisplayOrder = in.readInt();
        CreatedOn = in.readString();
        ImageType = in.readString();
    }

    public BannerImageModel() {
    }

    /**
     * Android rebuilds instances from a parcel through this static CREATOR, so the field must keep
     * this name and stay public static final.
     */
    public static final Creator<BannerImageModel> CREATOR = new Creator<BannerImageModel>() {
        @Override
        public BannerImageModel createFromParcel(Parcel in) {
            return new BannerImageModel(in);
        }

        @Override
        public BannerImageModel[] newArray(int size) {
            return new BannerImageModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Id);
        parcel.writeString(Path);
        parcel.writeString(Width);
        parcel.writeString(Height);
        parcel.writeString(Alt);
        // DisplayOrder is the only int, so it is written with writeInt to match the readInt in the
        // constructor.
        parcel.writeInt(DisplayOrder);
        parcel.writeString(CreatedOn);
        parcel.writeString(ImageType);
    }
}
