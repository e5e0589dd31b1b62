/*
 * Models a categories response whose PageData list holds ElitePageData entries, each with banner
 * models and a list of Images paths. ElitePageData and Images each write their fields to a Parcel
 * and read them back in the same order through their CREATOR. The outer class exposes PageData
 * through a getter only.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOfferCategoriesResponse implements Parcelable {
    /**
     * There is no setter; getPageData returns this same list, which stays null until it is
     * assigned directly.
     */
    public ArrayList<ElitePageData> PageData;

    public EliteOfferCategoriesResponse(Parcel in) {
    }

    public static final Creator<EliteOfferCategoriesResponse> CREATOR = new Creator<EliteOfferCategoriesResponse>() {
        @Override
        public EliteOfferCategoriesResponse createFromParcel(Parcel in) {
            return new EliteOfferCategoriesResponse(in);
        }

        @Override
        public EliteOfferCategoriesResponse[] newArray(int size) {
            return new EliteOfferCategoriesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

    public ArrayList<ElitePageData> getPageData() {
        return PageData;
    }

    public static class ElitePageData implements Parcelable{
        public String Id;
        public String Name;
        public int DisplayOrder;
        public String Description;
        public String BannerUrl;
        public ArrayList<BannerImageModel> Banners;
        public ArrayList<Images> ImageList;

        public ElitePageData(Parcel in) {
            Id = in.readString();
            Name = in.readString();
            DisplayOrder = in.readInt();
            // BannerUrl is read before Description to mirror writeToParcel, which writes them in
            // that order. The field declaration order does not matter to a Parcel; only this
            // sequence does.
            BannerUrl = in.readString();
            Description = in.readString();
            // The two lists follow the scalar fields, Banners first, to match writeToParcel; a
            // list that was written as null comes back as null.
            Banners = in.createTypedArrayList(BannerImageModel.CREATOR);
            ImageList = in.createTypedArrayList(Images.CREATOR);
        }

        public static final Creator<ElitePageData> CREATOR = new Creator<ElitePageData>() {
            @Override
            public ElitePageData createFromParcel(Parcel in) {
                return new ElitePageData(in);
            }

            @Override
            public ElitePageData[] newArray(int size) {
                return new ElitePageData[size];
            }
        };

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getDisplayOrder() {
            return DisplayOrder;
        }

        public String getDescription() {
            return Description;
        }

        public String getBannerUrl() {
            return BannerUrl;
        }

        public ArrayList<BannerImageModel> getBanners() {
            return Banners;
        }

        public void setBanners(ArrayList<BannerImageModel> banners) {
            Banners = banners;
        }

        public ArrayList<Images> getImages() {
            return ImageList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Name);
            dest.writeInt(DisplayOrder);
            dest.writeString(BannerUrl);
            dest.writeString(Description);
            // writeTypedList calls each BannerImageModel's writeToParcel, and BannerImageModel's
            // own Parcel constructor reads those fields back in the same order.
            dest.writeTypedList(Banners);
            dest.writeTypedList(ImageList);
        }
    }

    /**
     * Wraps a single image path, so its parcel form is just that one string.
     */
    public static class  Images implements Parcelable{
       public String Path;

        public Images(Parcel in) {
            Path = in.readString();
        }
        /**
         * ElitePageData's constructor uses this CREATOR, through createTypedArrayList, to rebuild
         * each entry of ImageList.
         */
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

        public String getPath() {
            return Path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Path);
        }
    }
}
