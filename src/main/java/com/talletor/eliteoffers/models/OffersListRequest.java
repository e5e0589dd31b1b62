/*
 * Describes a page request for an offer list: a page number, an item count and a list of category
 * IDs. It extends ApiRequest and is also parcelable. The class has setters but no getters, so its
 * values are read back only through writeToParcel or through reflection-based serialization such
 * as Gson on the @Expose fields.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import app.ui.ApiRequest;

public class OffersListRequest extends ApiRequest implements Parcelable {

    @Expose
    private int PageNumber;
    @Expose
    private int ItemCount;
    /**
     * Null until setCategoryIds is called; writeStringList writes a null list as -1 and
     * createStringArrayList turns that back into null, so null survives the Parcel round trip.
     */
    @Expose
    private  ArrayList<String> CategoryIds;

    public OffersListRequest() {
    }

    /**
     * Reads the two ints before the string list, matching writeToParcel.
     */
    public OffersListRequest(Parcel in) {
        PageNumber = in.readInt();
        ItemCount = in.readInt();
        CategoryIds = in.createStringArrayList();
    }

    public static final Creator<OffersListRequest> CREATOR = new Creator<OffersListRequest>() {
        @Override
        public OffersListRequest createFromParcel(Parcel in) {
            return new OffersListRequest(in);
        }

        @Override
        public OffersListRequest[] newArray(int size) {
            return new OffersListRequest[size];
        }
    };

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    public void setItemCount(int itemCount) {
        ItemCount = itemCount;
    }

    public void setCategoryIds(ArrayList<String> categoryIds) {
        CategoryIds = categoryIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PageNumber);
        dest.writeInt(ItemCount);
        dest.writeStringList(CategoryIds);
    }
}
