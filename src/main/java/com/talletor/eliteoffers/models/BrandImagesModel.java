/*
 * Carries one brand image's id, path, alt text, creation time, display order and size through an
 * Android Parcel. CREATOR rebuilds each instance by calling the Parcel constructor, which reads
 * the seven values back in the same sequence that writeToParcel writes them, so the two methods
 * must change together.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike BannerImageModel, Width and Height are doubles here. The only constructor takes a Parcel.
 */
public class BrandImagesModel implements Parcelable {

    public String Id;
    public String Path;
    public String Alt;
    public String CreatedOn;
    public int DisplayOrder;
    public double Width;
    public double Height;

    /**
     * Read order mirrors writeToParcel: four strings, one int, then Width and Height as doubles.
     */
    public BrandImagesModel(Parcel in) {
        Id = in.readString();
        Path = in.readString();
        Alt = in.readString();
        CreatedOn = in.readString();
        DisplayOrder = in.readInt();
        // Width and Height must be read with readDouble to match writeDouble; reading them any
        // other way would shift Height out of place.
        Width = in.readDouble();
        Height = in.readDouble();
    }

    public static final Creator<BrandImagesModel> CREATOR = new Creator<BrandImagesModel>() {
        @Override
        public BrandImagesModel createFromParcel(Parcel in) {
            return new BrandImagesModel(in);
        }

        @Override
        public BrandImagesModel[] newArray(int size) {
            // The new array's slots are all null until the caller fills them.
            return new BrandImagesModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Id);
        parcel.writeString(Path);
        parcel.writeString(Alt);
        parcel.writeString(CreatedOn);
        // DisplayOrder is the single int, written between the strings and the doubles, matching
        // readInt in the constructor.
        parcel.writeInt(DisplayOrder);
        parcel.writeDouble(Width);
        parcel.writeDouble(Height);
    }

    public String getPath() {
        return Path;
    }
}
