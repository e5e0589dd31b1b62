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

    /** A favourite payee from the server: its UPI ID, nickname and UPI number (cmId). */
    public FavouriteEntry(String address, String nickName, String cmId) {
        this.address = address;
        this.upiId = address;
        this.nickName = nickName;
        this.name = nickName;
        this.cMId = cmId;
        this.upiNumber = cmId;
        this.code = cmId;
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
