package com.talletor.hotel.model;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** ChildrenDetailsModel as its callers use it. */
public class ChildrenDetailsModel implements Parcelable {
    private ArrayList<Integer> childrenAgePerRoom;

    public ChildrenDetailsModel() {
    }

    protected ChildrenDetailsModel(Parcel in) {
        // childrenAgePerRoom: not parcelled
    }

    public static final Creator<ChildrenDetailsModel> CREATOR = new Creator<ChildrenDetailsModel>() {
        @Override
        public ChildrenDetailsModel createFromParcel(Parcel in) {
            return new ChildrenDetailsModel(in);
        }

        @Override
        public ChildrenDetailsModel[] newArray(int size) {
            return new ChildrenDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public void setChildrenAgePerRoom(ArrayList<Integer> childrenAgePerRoom) {
        this.childrenAgePerRoom = childrenAgePerRoom;
    }
}
