/*
 * Holds paging input (page number and item count) and an optional list of category ids as a
 * Request subtype with @Expose fields. Only setters are provided, so callers fill it in before
 * use. The Parcel form is the two ints followed by the string list.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

import java.util.ArrayList;

public class OffersListRequest extends Request implements Parcelable {

    @Expose
    public int PageNumber, ItemCount;
    @Expose
    public ArrayList<String> CategoryIds;

    public OffersListRequest(Parcel in) {
        PageNumber = in.readInt();
        ItemCount = in.readInt();
        // createStringArrayList pairs with writeStringList; a null CategoryIds written comes back
        // null rather than as an empty list.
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

    /**
     * Leaves PageNumber and ItemCount at 0 and CategoryIds null.
     */
    public OffersListRequest() {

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
