/*
 * Request body carrying one product id, marked with @Expose so that a Gson instance filtering on
 * that annotation includes it. The same id can also be passed between Android components as a
 * Parcelable.
 */
package com.talletor.rpgoals.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class RPGoalRequest extends ApiRequest implements Parcelable {


    public static final Creator<RPGoalRequest> CREATOR = new Creator<RPGoalRequest>() {
        @Override
        public RPGoalRequest createFromParcel(Parcel in) {
            return new RPGoalRequest(in);
        }

        @Override
        public RPGoalRequest[] newArray(int size) {
            return new RPGoalRequest[size];
        }
    };

    @Expose
    String ProductId;

    public RPGoalRequest() {
    }

    public RPGoalRequest(Parcel in) {
        // Reads the single string written by writeToParcel, so a null id comes back as null.
        ProductId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductId);
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
