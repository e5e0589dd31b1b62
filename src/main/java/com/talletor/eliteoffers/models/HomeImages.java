/*
 * Holds metadata for one image record (id, path, width, height, alt text, display order, creation
 * time and type) and makes it Parcelable. writeToParcel and the Parcel constructor move the eight
 * fields in declaration order. Strings go through writeString/readString and the two dimensions go
 * as longs.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeImages implements Parcelable
{

    private String Id;

    private String Path;

    /**
     * Width and Height are longs, so they must be read with readLong; an int read would take the
     * wrong number of bytes and shift Alt and every field after it.
     */
    private long Width;

    private long Height;

    private String Alt;

    /**
     * Kept as text, so any ordering by it compares strings unless a caller parses it; for example
     * "10" sorts before "9" as text.
     */
    private String DisplayOrder;

    private String CreatedOn;

    private String ImageType;

    /**
     * Fields stay null, and Width and Height 0, until set.
     */
    public HomeImages()
    {

    }

    /**
     * Reads the eight values in the order writeToParcel writes them; changing one side without the
     * other misassigns every later field.
     */
    public HomeImages(Parcel in)
    {
        Id = in.readString();
        Path = in.readString();
        Width = in.readLong();
        Height = in.readLong();
        Alt = in.readString();
        DisplayOrder = in.readString();
        CreatedOn = in.readString();
        ImageType = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild HomeImages objects, including inside
     * typed lists and arrays.
     */
    public static final Creator<HomeImages> CREATOR = new Creator<HomeImages>() {
        @Override
        public HomeImages createFromParcel(Parcel in) {
            return new HomeImages(in);
        }

        @Override
        public HomeImages[] newArray(int size) {
            return new HomeImages[size];
        }
    };

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }

    public String getPath ()
    {
        return Path;
    }

    public void setPath (String Path)
    {
        this.Path = Path;
    }

    public long getWidth ()
    {
        return Width;
    }

    public void setWidth (long Width)
    {
        this.Width = Width;
    }

    public long getHeight ()
    {
        return Height;
    }

    public void setHeight (long Height)
    {
        this.Height = Height;
    }

    public String getAlt ()
    {
        return Alt;
    }

    public void setAlt (String Alt)
    {
        this.Alt = Alt;
    }

    public String getDisplayOrder ()
    {
        return DisplayOrder;
    }

    public void setDisplayOrder (String DisplayOrder)
    {
        this.DisplayOrder = DisplayOrder;
    }

    public String getCreatedOn ()
    {
        return CreatedOn;
    }

    public void setCreatedOn (String CreatedOn)
    {
        this.CreatedOn = CreatedOn;
    }

    public String getImageType ()
    {
        return ImageType;
    }

    public void setImageType (String ImageType)
    {
        this.ImageType = ImageType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Path);
        dest.writeLong(Width);
        dest.writeLong(Height);
        dest.writeString(Alt);
        dest.writeString(DisplayOrder);
        dest.writeString(CreatedOn);
        dest.writeString(ImageType);
    }
}
