/*
 * Groups a named route with its list of solutions and filter information from JSON, and copies
 * them through a Parcel. It uses the generic writeValue and writeList, which tag each value with
 * its type so the reader can restore it.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Route implements Parcelable {

    public final static Creator<Route> CREATOR = new Creator<Route>() {


        @SuppressWarnings({
            "unchecked"
        })
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return (new Route[size]);
        }

    };
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Solutions")
    @Expose
    private ArrayList<Solution> solutions = null;
    @SerializedName("FilterInfo")
    @Expose
    private FilterInfo filterInfo;

    /**
     * No args constructor for use in serialization
     */
    public Route() {
    }

    /**
     * Reads name, filterInfo, then solutions, the same order writeToParcel uses. Because the list
     * is created before readList, a null list written by writeList comes back here as an empty
     * list rather than null.
     */
    public Route(Parcel in) {
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.filterInfo = ((FilterInfo) in.readValue((FilterInfo.class.getClassLoader())));
        // readList fills an existing list, so one must be there before reading
        this.solutions = new ArrayList<>();
        in.readList(this.solutions, (Solution.class.getClassLoader()));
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

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null name is recorded as null and
        // readValue returns null for it.
        dest.writeValue(name);
        dest.writeValue(filterInfo);
        dest.writeList(solutions);
    }
}
