/*
 * Carries one global search result as a name, id and type, optionally with the HomeOffersModel it
 * points to, and passes it between components as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: name, id, type, then the nested model.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

public class GlobalSearchModel implements Parcelable {

    public String name, id,type;
    public HomeOffersModel homeOffersModel;

    public GlobalSearchModel(String name, String id,String type,HomeOffersModel homeOffersModel) {
        this.name = name;
        this.id = id;
        this.type=type;
        this.homeOffersModel=homeOffersModel;
    }

    /**
     * Reads must follow writeToParcel's order. A Parcel carries no field names, so swapping two
     * readString calls would silently put the id into name, and so on.
     */
    public GlobalSearchModel(Parcel in) {
        name = in.readString();
        id = in.readString();
        type=in.readString();
        // HomeOffersModel's class loader lets the Parcel find that class when unparcelling. A null
        // model written by writeParcelable comes back as null.
        homeOffersModel=in.readParcelable(HomeOffersModel.class.getClassLoader());
    }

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

    public void setHomeOffersModel(HomeOffersModel homeOffersModel) {
        this.homeOffersModel = homeOffersModel;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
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
        dest.writeParcelable(homeOffersModel,flags);

    }

}
