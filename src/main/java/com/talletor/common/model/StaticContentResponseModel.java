/*
 * Models static content made of a title, description, module name, an expand flag and a list of
 * banner entries, and parcels it. writeToParcel emits three strings, a byte for expand and then
 * the Banners list through writeTypedList; the Parcel constructor reads the three strings and the
 * flag. Each nested Banners entry carries a URL, a mobile image URL, an action key and value, and
 * an int Weight, all parcelled in one fixed order.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StaticContentResponseModel implements Parcelable {

    public String Title;
    public String description;
    public String moduleName;
    public boolean expand;
    /**
     * Declared with the fully qualified nested type. getBanners returns this same list object, so
     * changes a caller makes to it show up here.
     */
    public ArrayList<com.talletor.common.model.StaticContentResponseModel.Banners> Banners;

    public StaticContentResponseModel(Parcel in) {
        Title = in.readString();
        description = in.readString();
        moduleName = in.readString();
        // expand is stored as one byte: true writes 1, and any non-zero byte reads back as true.
        expand = in.readByte() != 0;
    }

    public static final Creator<StaticContentResponseModel> CREATOR = new Creator<StaticContentResponseModel>() {
        @Override
        public StaticContentResponseModel createFromParcel(Parcel in) {
            return new StaticContentResponseModel(in);
        }

        @Override
        public StaticContentResponseModel[] newArray(int size) {
            return new StaticContentResponseModel[size];
        }
    };

    public ArrayList<Banners> getBanners() {
        return Banners;
    }

    public String getDescription() {
        return description;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Only the expand flag has a setter, so a caller can toggle it on an existing instance; the
     * other top-level fields are assigned directly or by unparcelling.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(description);
        dest.writeString(moduleName);
        dest.writeByte((byte) (expand ? 1 : 0));
        // writeTypedList writes the list length and then each Banners entry through its own
        // writeToParcel, without class names, so a reader has to supply the element type itself. A
        // null list is written as a null marker.
        dest.writeTypedList(Banners);
    }

    /**
     * One banner entry. The no-argument constructor leaves every string null and Weight at 0 so an
     * entry can be built through the setters.
     */
    public static class Banners implements Parcelable {
        public String url;
        public String mobileImgURL;
        public String actionKey;

        public String actionValue;
        public int Weight;

        public Banners() {
        }

        /**
         * Reads url, mobileImgURL, actionKey, actionValue and then the int Weight, matching
         * writeToParcel call for call.
         */
        public Banners(Parcel in) {
            url = in.readString();
            mobileImgURL = in.readString();
            actionKey = in.readString();
            actionValue = in.readString();
            Weight = in.readInt();
        }

        /**
         * Delegates to the Parcel constructor and sizes arrays of entries. It is declared as an
         * instance field, so reaching it takes an existing Banners object.
         */
        public final Creator<StaticContentResponseModel.Banners> CREATOR = new Creator<StaticContentResponseModel.Banners>() {
            @Override
            public StaticContentResponseModel.Banners createFromParcel(Parcel in) {
                return new StaticContentResponseModel.Banners(in);
            }

            @Override
            public StaticContentResponseModel.Banners[] newArray(int size) {
                return new StaticContentResponseModel.Banners[size];
            }
        };

        public String getActionKey() {
            return actionKey;
        }

        public String getActionValue() {
            return actionValue;
        }

        public String getMobileImgURL() {
            return mobileImgURL;
        }

        public String getUrl() {
            return url;
        }

        public int getWeight() {
            return Weight;
        }

        public void setActionKey(String actionKey) {
            this.actionKey = actionKey;
        }

        public void setActionValue(String actionValue) {
            this.actionValue = actionValue;
        }

        public void setMobileImgURL(String mobileImgURL) {
            this.mobileImgURL = mobileImgURL;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWeight(int weight) {
            Weight = weight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(url);
            parcel.writeString(mobileImgURL);
            parcel.writeString(actionKey);
            parcel.writeString(actionValue);
            parcel.writeInt(Weight);
        }
    }
}
