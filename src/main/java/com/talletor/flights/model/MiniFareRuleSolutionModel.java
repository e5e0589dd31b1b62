/*
 * Carries one flight segment's fare-rule lookup fields (airports, date, flight number, airline,
 * fare basis, booking class, supplier) as plain strings, with Lombok-generated accessors and Gson
 * @Expose marks. It passes between Android components as a Parcelable: writeToParcel writes the
 * eight strings in a fixed order and the Parcel constructor reads them back in that same order, so
 * both lists must change together.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MiniFareRuleSolutionModel extends ApiRequest implements Parcelable{

    @Expose
    String DepartureAirport;

    @Expose
    String ArrivalAirport;

    @Expose
    String DepartureDate;

    @Expose
    String FlightNumber;

    @Expose
    String Airline;

    @Expose
    String FareBasicCode;

    @Expose
    String bookingClass;

    @Expose
    String Supplier;

    /**
     * Empty constructor for building the model through setters before it is sent; every field
     * starts null.
     */
    public MiniFareRuleSolutionModel() {
    }

    /**
     * Reads fields by position only; a null string written by writeToParcel comes back as null
     * here.
     */
    public MiniFareRuleSolutionModel(Parcel in) {
        DepartureAirport = in.readString();
        ArrivalAirport = in.readString();
        DepartureDate = in.readString();
        FlightNumber =  in.readString();
        Airline = in.readString();
        FareBasicCode = in.readString();
        bookingClass = in.readString();
        Supplier = in.readString();
    }

    /**
     * Parcel uses this creator to rebuild single instances and typed arrays; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<MiniFareRuleSolutionModel> CREATOR = new Creator<MiniFareRuleSolutionModel>() {
        @Override
        public MiniFareRuleSolutionModel createFromParcel(Parcel in) {
            return new MiniFareRuleSolutionModel(in);
        }

        @Override
        public MiniFareRuleSolutionModel[] newArray(int size) {
            return new MiniFareRuleSolutionModel[size];
        }
    };

    public static Creator<MiniFareRuleSolutionModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(DepartureAirport);
        parcel.writeString(ArrivalAirport);
        parcel.writeString(DepartureDate);
        parcel.writeString(FlightNumber);
        parcel.writeString(Airline);
        parcel.writeString(FareBasicCode);
        parcel.writeString(bookingClass);
        parcel.writeString(Supplier);
    }
}
