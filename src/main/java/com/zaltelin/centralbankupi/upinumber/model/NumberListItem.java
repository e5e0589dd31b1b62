package com.zaltelin.centralbankupi.upinumber.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberListItem implements Parcelable {
    public String address;
    public String cmid;
    public String ifsc;
    public String name;
    public String upiAddress;
    public String upiId;
    public String upiNumber;
    public String vpa;

    public NumberListItem() {
    }

    public NumberListItem(Parcel source) {
        address = source.readString();
        cmid = source.readString();
        ifsc = source.readString();
        name = source.readString();
        upiAddress = source.readString();
        upiId = source.readString();
        upiNumber = source.readString();
        vpa = source.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getCmid() {
        return cmid;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(cmid);
        dest.writeString(ifsc);
        dest.writeString(name);
        dest.writeString(upiAddress);
        dest.writeString(upiId);
        dest.writeString(upiNumber);
        dest.writeString(vpa);
    }

    public static final Parcelable.Creator CREATOR = new ListCreator();
}
