/*
 * Wraps the PageData list of ExclusiveVoucherDetails, which Gson fills by the field name; callers
 * read it through getPageData.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExclusiveVoucherResponse implements Parcelable {

    ArrayList<ExclusiveVoucherDetails> PageData;

    public ExclusiveVoucherResponse(Parcel in) {
    }

    public static final Creator<ExclusiveVoucherResponse> CREATOR = new Creator<ExclusiveVoucherResponse>() {
        @Override
        public ExclusiveVoucherResponse createFromParcel(Parcel in) {
            return new ExclusiveVoucherResponse(in);
        }

        @Override
        public ExclusiveVoucherResponse[] newArray(int size) {
            return new ExclusiveVoucherResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held list itself, so sorting it with ExclusiveVouchersComparator reorders the
     * stored data. It is null if the JSON had no PageData.
     */
    public ArrayList<ExclusiveVoucherDetails> getPageData() {
        return PageData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
