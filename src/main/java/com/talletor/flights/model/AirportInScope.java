/*
 * Holds one airport's code, names and country as six nullable strings, filled by Gson from the
 * matching JSON keys or through the setters. The object crosses component boundaries as a Parcel.
 * writeToParcel writes each field with writeValue, and CREATOR rebuilds the object through the
 * Parcel constructor, which reads the values back in the same fixed order. No field is checked or
 * derived, so the getters return exactly what was stored, null included.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Airport record filled by Gson from keys like "AirportCode" and passed between components as a
 * Parcelable.
 */
public class AirportInScope implements Parcelable
{

    /**
     * A key missing from the JSON leaves its field null. Expose only matters when the Gson
     * instance is built to exclude fields that lack it.
     */
    @SerializedName("AirportCode")
    @Expose
    public String airportCode;
    @SerializedName("AirportName")
    @Expose
    public String airportName;
    @SerializedName("AliasName")
    @Expose
    public String aliasName;
    @SerializedName("LongAirportName")
    @Expose
    public String longAirportName;
    @SerializedName("CountryCode")
    @Expose
    public String countryCode;
    @SerializedName("CountryName")
    @Expose
    public String countryName;

    /**
     * Gson uses this no-argument constructor when present. All fields start null.
     */
    public AirportInScope() {
    }

    /**
     * readValue reads each value with its type tag, so null strings round-trip. The order must
     * match writeToParcel.
     */
    public AirportInScope(Parcel in) {
        // If the value at this position is not a String, the cast throws ClassCastException, so
        // any mismatch in order or type fails here.
        airportCode = ((String) in.readValue((String.class.getClassLoader())));
        airportName = ((String) in.readValue((String.class.getClassLoader())));
        aliasName = ((String) in.readValue((String.class.getClassLoader())));
        longAirportName = ((String) in.readValue((String.class.getClassLoader())));
        countryCode = ((String) in.readValue((String.class.getClassLoader())));
        countryName = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * The framework looks up this field by the name CREATOR, so it must stay public static final
     * for the object to be unparcelled.
     */
    public static final Creator<AirportInScope> CREATOR = new Creator<AirportInScope>() {
        @Override
        public AirportInScope createFromParcel(Parcel in) {
            return new AirportInScope(in);
        }

        @Override
        public AirportInScope[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new AirportInScope[size];
        }
    };

    /**
     * The setters take null without complaint, and a null value survives the parcel round trip.
     */
    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getLongAirportName() {
        return longAirportName;
    }

    public void setLongAirportName(String longAirportName) {
        this.longAirportName = longAirportName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values in the order the Parcel constructor reads them. Changing one side without the
        // other shifts every field.
        dest.writeValue(airportCode);
        // writeValue writes a type tag before each value, and readValue uses that tag to choose
        // how to decode it.
        dest.writeValue(airportName);
        dest.writeValue(aliasName);
        dest.writeValue(longAirportName);
        dest.writeValue(countryCode);
        dest.writeValue(countryName);
    }
}
