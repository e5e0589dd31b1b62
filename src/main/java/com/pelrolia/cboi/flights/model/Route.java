/*
 * Holds one route from a flight search response, filled by Gson through the quoted JSON keys and
 * passed between Android components as a Parcelable. The Parcel constructor reads name, filterInfo
 * and solutions in the same order writeToParcel writes them, so any change to one must be made in
 * the other.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Route implements Parcelable {
    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("FilterInfo")
    @Expose
    public FilterInfo filterInfo;
    @SerializedName("Solutions")
    @Expose
    public ArrayList<Solution> solutions = null;

    public Route() {
    }

    public Route(Parcel in) {
        // readValue reads back the type tag that writeValue stored, so a null name or filterInfo
        // comes back as null.
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.filterInfo = ((FilterInfo) in.readValue((FilterInfo.class.getClassLoader())));
        // readList fills an existing list, so one must be present
        this.solutions = new ArrayList<Solution>();
        in.readList(this.solutions, (Solution.class.getClassLoader()));
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Solution> getSolutions() {
        return solutions;
    }

    public void setSolutions(ArrayList<Solution> solutions) {
        this.solutions = solutions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(this.filterInfo);
        dest.writeList(this.solutions);
    }
}
