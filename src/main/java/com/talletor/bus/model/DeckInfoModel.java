/*
 * Describes one deck by an id and three counts held as doubles (max rows, max columns, available
 * seats), and passes it between components as a Parcelable. The only constructor takes a Parcel;
 * writeToParcel writes the id and then the three doubles in the order that constructor reads them.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeckInfoModel implements Parcelable {
    String Id;
    double MaxRows;
    double MaxCols;
    double AvailSeats;

    /**
     * Order is id, rows, columns, seats; reading them in any other order would give each count
     * another's value.
     */
    public DeckInfoModel(Parcel in) {
        Id = in.readString();
        MaxRows = in.readDouble();
        MaxCols = in.readDouble();
        AvailSeats = in.readDouble();
    }

    public static final Creator<DeckInfoModel> CREATOR = new Creator<DeckInfoModel>() {
        @Override
        public DeckInfoModel createFromParcel(Parcel in) {
            return new DeckInfoModel(in);
        }

        @Override
        public DeckInfoModel[] newArray(int size) {
            return new DeckInfoModel[size];
        }
    };

    public static Creator<DeckInfoModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeDouble(MaxRows);
        dest.writeDouble(MaxCols);
        dest.writeDouble(AvailSeats);
    }

    public double getAvailSeats() {
        return AvailSeats;
    }

    public String getId() {
        return Id;
    }

    public double getMaxCols() {
        return MaxCols;
    }

    public double getMaxRows() {
        return MaxRows;
    }

    public void setAvailSeats(double availSeats) {
        AvailSeats = availSeats;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMaxCols(double maxCols) {
        MaxCols = maxCols;
    }

    public void setMaxRows(double maxRows) {
        MaxRows = maxRows;
    }
}
