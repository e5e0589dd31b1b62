/*
 * Groups departure details, return details and contact info under the JSON keys Departure, Return
 * and ContactInfo for a request. It extends the project's Request type and implements Parcelable.
 * Each part is a nested Parcelable written and read with its own class loader.
 */
package com.pelrolia.cboi.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrolia.cboi.networking.request.Request;

public class BusPassengerModel extends Request<BusPassengerModel> implements Parcelable  {

    @Expose
    @SerializedName("Departure")
    public PassengerDepartureModel Departure;

    /**
     * Starts as null. Gson omits null fields by default when serializing, so no Return key is sent
     * unless this field is assigned or null serialization is enabled. It has no getter or setter
     * and is set directly.
     */
    @Expose
    @SerializedName("Return")
    public PassengerReturnModel Return = null;

    @Expose
    @SerializedName("ContactInfo")
    public ContactInfoModel ContactInfo;

    public BusPassengerModel() {
    }

    /**
     * The read order of Departure, ContactInfo, then Return differs from the declaration order. It
     * matches writeToParcel, which is what must hold.
     */
    public BusPassengerModel(Parcel in) {
        Departure = in.readParcelable(PassengerDepartureModel.class.getClassLoader());
        ContactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        Return = in.readParcelable(PassengerReturnModel.class.getClassLoader());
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

    public static Creator<BusPassengerModel> getCREATOR() {
        return CREATOR;
    }

    public PassengerDepartureModel getDeparture() {
        return Departure;
    }

    public void setDeparture(PassengerDepartureModel departure) {
        Departure = departure;
    }

    public ContactInfoModel getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(ContactInfoModel contactInfo) {
        ContactInfo = contactInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Departure, flags);
        dest.writeParcelable(ContactInfo, flags);
        // A null Return is written as a null marker and read back as null.
        dest.writeParcelable(Return, flags);
    }
}
