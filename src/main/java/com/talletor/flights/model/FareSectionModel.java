/*
 * Holds one block of text for a route (route name, title and text) as three strings parcelled in
 * that order; it is the element type of FareSearchResponseModel's FareSections.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FareSectionModel implements Parcelable {

    String RouteName;
    String Title;
    String Text;

    /**
     * Reads RouteName, Title and Text in the order writeToParcel writes them. Because all three
     * are strings, a swapped order would not fail, but it would, for instance, show the title
     * where the text belongs.
     */
    public FareSectionModel(Parcel in) {
        RouteName = in.readString();
        Title = in.readString();
        Text = in.readString();
    }

    public static final Creator<FareSectionModel> CREATOR = new Creator<FareSectionModel>() {
        @Override
        public FareSectionModel createFromParcel(Parcel in) {
            return new FareSectionModel(in);
        }

        @Override
        public FareSectionModel[] newArray(int size) {
            return new FareSectionModel[size];
        }
    };

    public static Creator<FareSectionModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRouteName() {
        return RouteName;
    }

    public String getText() {
        return Text;
    }

    public String getTitle() {
        return Title;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RouteName);
        dest.writeString(Title);
        dest.writeString(Text);
    }
}
