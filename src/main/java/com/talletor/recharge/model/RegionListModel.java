/*
 * Describes a region by id, name, code and display name, alongside a Message string and a Success
 * flag, and can be passed between Android components as a Parcel. The Parcel constructor and
 * writeToParcel walk the six fields in declaration order, with Success carried as a single byte.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionListModel implements Parcelable {
    public String Message;
    public boolean Success;
    public String RegionId;
    public String Name;
    public String Code;
    public String DisplayName;

    public RegionListModel() {
    }

    public RegionListModel(Parcel in) {
        Message = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        Success = in.readByte() != 0;
        RegionId = in.readString();
        Name = in.readString();
        Code = in.readString();
        DisplayName = in.readString();
    }

    public static final Creator<RegionListModel> CREATOR = new Creator<RegionListModel>() {
        @Override
        public RegionListModel createFromParcel(Parcel in) {
            return new RegionListModel(in);
        }

        @Override
        public RegionListModel[] newArray(int size) {
            return new RegionListModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getMessage() {
        return Message;
    }

    public String getName() {
        return Name;
    }

    public String getRegionId() {
        return RegionId;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same sequence as the Parcel constructor. Moving one write shifts every
        // later read; for example, swapping Name and Code would make each return the other's
        // value.
        dest.writeString(Message);
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeString(RegionId);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeString(DisplayName);
    }
}
