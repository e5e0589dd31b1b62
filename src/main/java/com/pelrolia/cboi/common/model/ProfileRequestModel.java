/*
 * Builds a profile request from a customer identification method, a request source and a value. It
 * is a Request subclass that can also be parcelled. Callers create it empty and fill it through
 * the setters, and the Parcel constructor restores the same three strings in the order
 * writeToParcel writes them.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class ProfileRequestModel extends Request implements Parcelable {

    public static final Creator<ProfileRequestModel> CREATOR = new Creator<ProfileRequestModel>() {
        @Override
        public ProfileRequestModel createFromParcel(Parcel in) {
            return new ProfileRequestModel(in);
        }

        @Override
        public ProfileRequestModel[] newArray(int size) {
            return new ProfileRequestModel[size];
        }
    };
    @Expose
    public String customerIdentificationMethod;
    @Expose
    public String requestSource;
    @Expose
    public String value;

    public ProfileRequestModel(Parcel in) {
        customerIdentificationMethod = in.readString();
        requestSource = in.readString();
        value = in.readString();
    }

    public ProfileRequestModel() {

    }

    public String getCustomerIdentificationMethod() {
        return customerIdentificationMethod;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three fields declared in this class, in the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerIdentificationMethod);
        dest.writeString(requestSource);
        dest.writeString(value);
    }
}
