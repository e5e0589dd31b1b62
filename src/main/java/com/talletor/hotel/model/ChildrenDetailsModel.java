package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * The ages of the children staying in one room, as the hotel search and cancellation-policy
 * requests send them.
 */
public class ChildrenDetailsModel implements Parcelable {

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

    @Expose
    private int ChildrenPerRoom;
    @Expose
    private ArrayList<Integer> ChildrenAgePerRoom;

    public ChildrenDetailsModel() {
    }

    protected ChildrenDetailsModel(Parcel in) {
        ChildrenPerRoom = in.readInt();
        ChildrenAgePerRoom = new ArrayList<>();
        in.readList(ChildrenAgePerRoom, Integer.class.getClassLoader());
    }

    public int getChildrenPerRoom() {
        return ChildrenPerRoom;
    }

    public void setChildrenPerRoom(int childrenPerRoom) {
        this.ChildrenPerRoom = childrenPerRoom;
    }

    public ArrayList<Integer> getChildrenAgePerRoom() {
        return ChildrenAgePerRoom;
    }

    public void setChildrenAgePerRoom(ArrayList<Integer> childrenAgePerRoom) {
        this.ChildrenAgePerRoom = childrenAgePerRoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ChildrenPerRoom);
        dest.writeList(ChildrenAgePerRoom);
    }
}
