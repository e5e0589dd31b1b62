/*
 * Builds the body of a price-check API call: request, itinerary, program and provider identifiers
 * plus nested contact details, on top of ApiRequest. The @Expose annotations mark the fields Gson
 * includes when it is configured to exclude fields that lack the annotation. The Parcelable
 * methods let a filled request be handed between components before it is sent.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class FlightPriceCheckRequestModel extends ApiRequest implements Parcelable {

    /**
     * With Gson's default naming, each field name is used as its JSON key exactly as spelled.
     * Renaming any field, including the lower-case contactDetails, changes the key it is sent
     * under.
     */
    @Expose
    String RequestId;
    @Expose
    String ItineraryId;
    @Expose
    String ProgramId;
    @Expose
    ContactDetails contactDetails;
    @Expose
    String ProviderDetailsCode;

    /**
     * All fields start null; callers set each value before the request is serialised.
     */
    public FlightPriceCheckRequestModel() {
    }

    public FlightPriceCheckRequestModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        ProgramId = in.readString();
        // ContactDetails is read with its own class loader and sits fourth, between ProgramId and
        // ProviderDetailsCode, matching writeToParcel.
        contactDetails = in.readParcelable(ContactDetails.class.getClassLoader());
        ProviderDetailsCode = in.readString();
    }

    public static final Creator<FlightPriceCheckRequestModel> CREATOR = new Creator<FlightPriceCheckRequestModel>() {
        @Override
        public FlightPriceCheckRequestModel createFromParcel(Parcel in) {
            return new FlightPriceCheckRequestModel(in);
        }

        @Override
        public FlightPriceCheckRequestModel[] newArray(int size) {
            return new FlightPriceCheckRequestModel[size];
        }
    };

    public static Creator<FlightPriceCheckRequestModel> getCREATOR() {
        return CREATOR;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public String getItineraryId() {
        return ItineraryId;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public String getProviderDetailsCode() {
        return ProviderDetailsCode;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(RequestId);
        parcel.writeString(ItineraryId);
        parcel.writeString(ProgramId);
        parcel.writeParcelable(contactDetails, flags);
        parcel.writeString(ProviderDetailsCode);
    }
}
