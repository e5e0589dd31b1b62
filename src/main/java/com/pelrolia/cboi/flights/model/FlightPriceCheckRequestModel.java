/*
 * Carries the request, itinerary, program and provider-details identifiers plus a ContactDetails
 * object for a flight price check. It extends Request typed to itself and is also Parcelable. Each
 * field carries Gson's @Expose, which takes effect when the Gson instance is built to exclude
 * fields lacking that annotation. ContactDetails is parceled with writeParcelable and restored
 * with its own class loader, so it must be Parcelable as well.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class FlightPriceCheckRequestModel extends Request<FlightPriceCheckRequestModel> implements Parcelable {

    @Expose
    public String RequestId;
    @Expose
    public String ItineraryId;
    @Expose
    public String ProgramId;
    @Expose
    public ContactDetails contactDetails;
    @Expose
    public String ProviderDetailsCode;

    /**
     * Leaves all fields null, for callers to fill through the setters before the request is used
     * or parceled.
     */
    public FlightPriceCheckRequestModel() {
    }

    /**
     * Reads RequestId, ItineraryId, ProgramId, contactDetails, ProviderDetailsCode in exactly
     * writeToParcel's order. Any mismatch would shift every later read, and a swap of two strings
     * would silently exchange their values.
     */
    public FlightPriceCheckRequestModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        ProgramId = in.readString();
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

    public String getRequestId() {
        return RequestId;
    }

    public String getItineraryId() {
        return ItineraryId;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public String getProviderDetailsCode() {
        return ProviderDetailsCode;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(RequestId);
        parcel.writeString(ItineraryId);
        parcel.writeString(ProgramId);
        // The same flags are handed to ContactDetails' write. A null contactDetails is written as
        // a null marker and reads back as null.
        parcel.writeParcelable(contactDetails, i);
        parcel.writeString(ProviderDetailsCode);
    }
}
