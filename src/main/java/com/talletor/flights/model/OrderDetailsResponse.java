/*
 * Holds a provider confirmation number that comes from a Parcel and is exposed only through a
 * Lombok getter; the single field is written and read as one string, so the round trip stays
 * symmetric.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

@Getter
public class OrderDetailsResponse implements Parcelable {

    String ProviderConfirmationNo;


    /**
     * No setter exists, so in this class this is the only place the field gets assigned.
     */
    public OrderDetailsResponse(Parcel in) {
        ProviderConfirmationNo = in.readString();
    }

    public static final Creator<OrderDetailsResponse> CREATOR = new Creator<OrderDetailsResponse>() {
        @Override
        public OrderDetailsResponse createFromParcel(Parcel in) {
            return new OrderDetailsResponse(in);
        }

        @Override
        public OrderDetailsResponse[] newArray(int size) {
            return new OrderDetailsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProviderConfirmationNo);
    }
}
