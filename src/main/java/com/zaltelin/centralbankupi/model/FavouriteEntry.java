package com.zaltelin.centralbankupi.model;

public class FavouriteEntry {
    public String address;
    public String code;
    public String name;
    public String nickName;
    public String upiId;
    public String upiNumber;
    public String cMId;

    public FavouriteEntry() {
    }

    public String getAddress() {
        return address;
    }

    public String getCMId() {
        return cMId;
    }

    public String getName() {
        return name;
    }
}
