/*
 * Bundles an offer ID, a mobile number and two card number fragments as a tracking request; it
 * extends ApiRequest and also moves through Parcel. All four fields carry @Expose, so Gson
 * includes them when its builder skips fields without that annotation. writeToParcel writes the
 * four strings in declaration order, and the Parcel constructor reads them back in the same order.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class OfferTrackRequestModel extends ApiRequest implements Parcelable {

    @Expose
    private String OfferId;
    @Expose
    private String MobileNo;
    /**
     * CardFirstSix and CardLastFour are plain strings; nothing here checks their length or that
     * they hold digits, so callers decide what goes in.
     */
    @Expose
    private String CardFirstSix;
    @Expose
    private String CardLastFour;

    /**
     * All four values are strings, so reading them in a different order from writeToParcel would
     * not fail but would silently move values, for example the mobile number into OfferId.
     */
    public OfferTrackRequestModel(Parcel in) {
        OfferId = in.readString();
        MobileNo = in.readString();
        CardFirstSix = in.readString();
        CardLastFour = in.readString();
    }

    public OfferTrackRequestModel() {
    }

    public static final Creator<OfferTrackRequestModel> CREATOR = new Creator<OfferTrackRequestModel>() {
        @Override
        public OfferTrackRequestModel createFromParcel(Parcel in) {
            return new OfferTrackRequestModel(in);
        }

        @Override
        public OfferTrackRequestModel[] newArray(int size) {
            return new OfferTrackRequestModel[size];
        }
    };

    public String getOfferId() {
        return OfferId;
    }

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getCardFirstSix() {
        return CardFirstSix;
    }

    public void setCardFirstSix(String cardFirstSix) {
        CardFirstSix = cardFirstSix;
    }

    public String getCardLastFour() {
        return CardLastFour;
    }

    public void setCardLastFour(String cardLastFour) {
        CardLastFour = cardLastFour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferId);
        dest.writeString(MobileNo);
        dest.writeString(CardFirstSix);
        dest.writeString(CardLastFour);
    }
}
