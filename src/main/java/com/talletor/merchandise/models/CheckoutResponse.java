/*
 * Holds the request id returned by checkout, a single string that can be parcelled on to another
 * Android component.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

/*
Response data model for checkout API
 */
public class CheckoutResponse implements Parcelable{

    String RequestId;

    /**
     * The only constructor takes a Parcel, so other code cannot create an empty instance with new;
     * it reads back the single string that writeToParcel wrote.
     */
    public CheckoutResponse(Parcel in) {
        RequestId = in.readString();
    }

    public static final Creator<CheckoutResponse> CREATOR = new Creator<CheckoutResponse>() {
        @Override
        public CheckoutResponse createFromParcel(Parcel in) {
            return new CheckoutResponse(in);
        }

        @Override
        public CheckoutResponse[] newArray(int size) {
            return new CheckoutResponse[size];
        }
    };

    public static Creator<CheckoutResponse> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
    }
}
