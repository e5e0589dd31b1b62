/*
 * Carries two name-length limits as ints through a Parcel. There are no setters, so outside this
 * package the values arrive through the Parcel constructor or through reflection.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryMetaDataModel implements Parcelable {

    int min_last_name_length;
    int max_pax_name_length;

    /**
     * Reads min_last_name_length and then max_pax_name_length, the order writeToParcel uses;
     * swapping the two reads would exchange the limits.
     */
    public ItineraryMetaDataModel(Parcel in) {
        min_last_name_length = in.readInt();
        max_pax_name_length = in.readInt();
    }

    public static final Creator<ItineraryMetaDataModel> CREATOR = new Creator<ItineraryMetaDataModel>() {
        @Override
        public ItineraryMetaDataModel createFromParcel(Parcel in) {
            return new ItineraryMetaDataModel(in);
        }

        @Override
        public ItineraryMetaDataModel[] newArray(int size) {
            return new ItineraryMetaDataModel[size];
        }
    };

    public int getMax_pax_name_length() {
        return max_pax_name_length;
    }

    public int getMin_last_name_length() {
        return min_last_name_length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(min_last_name_length);
        dest.writeInt(max_pax_name_length);
    }
}
