package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import app.ui.ApiRequest;

/**
 * Request carrying a single token. An unset TokenNo stays null and is parcelled as null.
 */
public class CashConfirmRequestModel extends ApiRequest implements Parcelable {

    @Expose
    public String TokenNo;

    public CashConfirmRequestModel() {
    }

    public void setTokenNo(String tokenNo) {
        TokenNo = tokenNo;
    }


    public static final Creator<CashConfirmRequestModel> CREATOR = new Creator<CashConfirmRequestModel>() {
        @SuppressWarnings("unchecked")
        @Override
        public CashConfirmRequestModel createFromParcel(Parcel in) {
            return new CashConfirmRequestModel(in);
        }

        @Override
        public CashConfirmRequestModel[] newArray(int size) {
            return new CashConfirmRequestModel[size];
        }
    };

    /**
     * Must read exactly the one string writeToParcel writes. A second field would have to be added
     * at the same position on both sides.
     */
    public CashConfirmRequestModel(Parcel in) {
        TokenNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TokenNo);
    }
}
