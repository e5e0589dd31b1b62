package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import app.ui.ApiRequest;

/**
 * Cancellation payload. By default Gson uses each field name as the JSON key, so renaming a field
 * here changes the key that is sent.
 */
public class CancelOrderRequest extends ApiRequest implements Parcelable {

    @Expose
    public String CancellationRequestId;
    @Expose
    public String RequestId;



    public CancelOrderRequest() {
    }



    public void setCancellationRequestId(String cancellationRequestId) {
        CancellationRequestId = cancellationRequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public static final Creator<CancelOrderRequest> CREATOR = new Creator<CancelOrderRequest>() {
        @SuppressWarnings("unchecked")
        @Override
        public CancelOrderRequest createFromParcel(Parcel in) {
            return new CancelOrderRequest(in);
        }

        @Override
        public CancelOrderRequest[] newArray(int size) {
            return new CancelOrderRequest[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes. Both values are strings, so reordering one
     * side swaps the two IDs without any error.
     */
    public CancelOrderRequest(Parcel in) {
        CancellationRequestId = in.readString();
        RequestId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancellationRequestId);
        dest.writeString(RequestId);
    }
}
