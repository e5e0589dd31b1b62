/*
 * Builds the passenger booking request from three nested models: departure passenger details,
 * optional return details and contact info. Gson serialises each of them under its capitalised
 * key. The class extends ApiRequest and also implements Parcelable. It writes the three models in
 * the order Departure, ContactInfo, Return and reads them back in that same order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ui.ApiRequest;

public class BusPassengerModel extends ApiRequest implements Parcelable {
    /**
     * Starts as null and has no setter here, so it stays null unless package code assigns it or a
     * Parcel supplies it. With Gson's default settings, a null field is left out of the JSON.
     */
    @Expose
    @SerializedName("Return")
    PassengerReturnModel Return = null;

    @Expose
    @SerializedName("Departure")
    PassengerDepartureModel Departure;
    @Expose
    @SerializedName("ContactInfo")
    ContactInfoModel ContactInfo;

    public BusPassengerModel() {
    }

    /**
     * The read order must match writeToParcel, so Return is read last even though it is declared
     * first.
     */
    public BusPassengerModel(Parcel in) {
        Departure = in.readParcelable(PassengerDepartureModel.class.getClassLoader());
        ContactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        Return = in.readParcelable(PassengerReturnModel.class.getClassLoader());
    }

    public static Creator<BusPassengerModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BusPassengerModel> CREATOR = new Creator<BusPassengerModel>() {
        @Override
        public BusPassengerModel createFromParcel(Parcel in) {
            return new BusPassengerModel(in);
        }

        @Override
        public BusPassengerModel[] newArray(int size) {
            return new BusPassengerModel[size];
        }
    };

    public ContactInfoModel getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(ContactInfoModel contactInfo) {
        ContactInfo = contactInfo;
    }

    public PassengerDepartureModel getDeparture() {
        return Departure;
    }

    public void setDeparture(PassengerDepartureModel departure) {
        this.Departure = departure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Departure, flags);
        dest.writeParcelable(ContactInfo, flags);
        dest.writeParcelable(Return, flags);
    }

}
