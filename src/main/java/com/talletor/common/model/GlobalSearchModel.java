/*
 * Holds one search result as a name, id and type string plus an optional HomeOffersModel, and
 * moves all four through a Parcel in a fixed order.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.eliteoffers.models.HomeOffersModel;

public class GlobalSearchModel implements Parcelable {

    String name, id, type;
    HomeOffersModel homeOffersModel;

    /**
     * Stores the given references as they are; none are checked, so any may be null.
     */
    public GlobalSearchModel(String name, String id, String type, HomeOffersModel homeOffersModel) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.homeOffersModel = homeOffersModel;
    }

    /**
     * Reads the three strings, then the nested offers model, matching writeToParcel; passing the
     * offers model's class loader lets Android find its CREATOR.
     */
    public GlobalSearchModel(Parcel in) {
        name = in.readString();
        id = in.readString();
        type = in.readString();
        homeOffersModel = in.readParcelable(HomeOffersModel.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild results read from a Parcel.
     */
    public static final Creator<GlobalSearchModel> CREATOR = new Creator<GlobalSearchModel>() {
        @Override
        public GlobalSearchModel createFromParcel(Parcel in) {
            return new GlobalSearchModel(in);
        }

        @Override
        public GlobalSearchModel[] newArray(int size) {
            return new GlobalSearchModel[size];
        }
    };

    public HomeOffersModel getHomeOffersModel() {
        return homeOffersModel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setHomeOffersModel(HomeOffersModel homeOffersModel) {
        this.homeOffersModel = homeOffersModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(type);
        // A null offers model is written as a null marker and comes back as null.
        dest.writeParcelable(homeOffersModel, flags);
    }
}
