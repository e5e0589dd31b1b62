/*
 * Holds the three Gson-exposed fields of a profile lookup request and also passes them between
 * Android components as a Parcelable. Only the three fields declared here are written and read, in
 * the same order, so any state held by ApiRequest is not carried through the Parcel.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class ProfileRequestModel extends ApiRequest implements Parcelable {

    @Expose
    String customerIdentificationMethod;
    @Expose
    String requestSource;
    @Expose
    String value;

    /**
     * Reads the three strings in the order writeToParcel writes them; each can be null.
     */
    public ProfileRequestModel(Parcel in) {
        customerIdentificationMethod = in.readString();
        requestSource = in.readString();
        value = in.readString();
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public ProfileRequestModel() {

    }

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

    public String getCustomerIdentificationMethod() {
        return customerIdentificationMethod;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public String getValue() {
        return value;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the constructor's reads: the identification method, then the
     * source, then the value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerIdentificationMethod);
        dest.writeString(requestSource);
        dest.writeString(value);
    }
}
