package com.talletor.hotel.model;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** AddRoomsModel as its callers use it. */
public class AddRoomsModel implements Parcelable {
    private int totalAdults;
    private int totalChildren;
    private int childOneAge;
    private int childTwoAge;
    private int childThreeAge;
    private int childFourAge;

    public AddRoomsModel() {
    }

    protected AddRoomsModel(Parcel in) {
        totalAdults = in.readInt();
        totalChildren = in.readInt();
        childOneAge = in.readInt();
        childTwoAge = in.readInt();
        childThreeAge = in.readInt();
        childFourAge = in.readInt();
    }

    public static final Creator<AddRoomsModel> CREATOR = new Creator<AddRoomsModel>() {
        @Override
        public AddRoomsModel createFromParcel(Parcel in) {
            return new AddRoomsModel(in);
        }

        @Override
        public AddRoomsModel[] newArray(int size) {
            return new AddRoomsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalAdults);
        dest.writeInt(totalChildren);
        dest.writeInt(childOneAge);
        dest.writeInt(childTwoAge);
        dest.writeInt(childThreeAge);
        dest.writeInt(childFourAge);
    }

    public int getTotalAdults() {
        return totalAdults;
    }

    public void setTotalAdults(int totalAdults) {
        this.totalAdults = totalAdults;
    }

    public int getTotalChildren() {
        return totalChildren;
    }

    public void setTotalChildren(int totalChildren) {
        this.totalChildren = totalChildren;
    }

    public int getChildOneAge() {
        return childOneAge;
    }

    public void setChildOneAge(int childOneAge) {
        this.childOneAge = childOneAge;
    }

    public int getChildTwoAge() {
        return childTwoAge;
    }

    public void setChildTwoAge(int childTwoAge) {
        this.childTwoAge = childTwoAge;
    }

    public int getChildThreeAge() {
        return childThreeAge;
    }

    public void setChildThreeAge(int childThreeAge) {
        this.childThreeAge = childThreeAge;
    }

    public int getChildFourAge() {
        return childFourAge;
    }

    public void setChildFourAge(int childFourAge) {
        this.childFourAge = childFourAge;
    }
}
