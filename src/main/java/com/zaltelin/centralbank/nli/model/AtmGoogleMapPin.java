/*
 * Describes one ATM location record received as JSON. Gson fills each field from the key named in
 * its @SerializedName, and @Expose marks the field for Gson setups that only include annotated
 * fields. The location is carried as text in address, city, state, pincode and the two coordinate
 * strings, so turning a pin into a map position means parsing lattitude and longitude first.
 * Fifteen of the twenty-seven fields are typed Object, so their runtime type depends on what the
 * JSON held. The accessors only read or replace a field.
 */
package com.zaltelin.centralbank.nli.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Declares no constructor, so Gson builds it through the implicit no-argument one, and any key
 * missing from the JSON leaves its field null.
 */
public final class AtmGoogleMapPin {

    @Expose
    @SerializedName("address")
    @Nullable
    private String address;
    /**
     * Typed Object, so Gson's default handling picks the runtime type from the JSON value: a
     * string becomes String, a number becomes Double, true or false becomes Boolean, an object
     * becomes a map and null stays null. Callers must check with instanceof before casting.
     */
    @Expose
    @SerializedName("atmActivated")
    @Nullable
    private Object atmActivated;
    @Expose
    @SerializedName("atmId")
    @Nullable
    private String atmId;
    /**
     * Also typed Object, so a numeric code such as 1234 comes back as the Double 1234.0 and prints
     * with a trailing .0 if shown directly.
     */
    @Expose
    @SerializedName("branchCode")
    @Nullable
    private Object branchCode;
    @Expose
    @SerializedName("branchName")
    @Nullable
    private String branchName;
    @Expose
    @SerializedName("category")
    @Nullable
    private Object category;
    @Expose
    @SerializedName("city")
    @Nullable
    private String city;
    @Expose
    @SerializedName("contactNo")
    @Nullable
    private Object contactNo;
    @Expose
    @SerializedName("createdBy")
    @Nullable
    private Object createdBy;
    /**
     * The createdOn and updatedOn timestamps are untyped too; no date parsing happens in this
     * class.
     */
    @Expose
    @SerializedName("createdOn")
    @Nullable
    private Object createdOn;
    @Expose
    @SerializedName("districtCode")
    @Nullable
    private Object districtCode;
    @Expose
    @SerializedName("entityId")
    @Nullable
    private String entityId;
    /**
     * A boxed Integer, so a missing id key leaves null instead of 0; check for null before
     * unboxing.
     */
    @Expose
    @SerializedName("id")
    @Nullable
    private Integer id;
    /**
     * The active flag is a String, not a boolean, so callers compare text. Its accessors are
     * isActive() and setActive(), while Gson reads and writes the field itself and never goes
     * through them.
     */
    @Expose
    @SerializedName("isActive")
    @Nullable
    private String isActive;
    /**
     * The field name and the JSON key are both lattitude. Coordinates are strings, so a value like
     * "19.07" must go through Double.parseDouble before use as a position, and that call throws
     * NumberFormatException on blank or malformed text.
     */
    @Expose
    @SerializedName("lattitude")
    @Nullable
    private String lattitude;
    @Expose
    @SerializedName("location")
    @Nullable
    private String location;
    /**
     * Longitude needs the same parsing as lattitude, and a position needs both values.
     */
    @Expose
    @SerializedName("longitude")
    @Nullable
    private String longitude;
    @Expose
    @SerializedName("onsiteOffsite")
    @Nullable
    private Object onsiteOffsite;
    /**
     * The pincode stays text, which keeps any leading zero that a numeric type would drop.
     */
    @Expose
    @SerializedName("pincode")
    @Nullable
    private String pincode;
    @Expose
    @SerializedName("region")
    @Nullable
    private Object region;
    @Expose
    @SerializedName("siteName")
    @Nullable
    private Object siteName;
    @Expose
    @SerializedName("solId")
    @Nullable
    private Object solId;
    @Expose
    @SerializedName("state")
    @Nullable
    private String state;
    @Expose
    @SerializedName("stateCode")
    @Nullable
    private Object stateCode;
    @Expose
    @SerializedName("updatedBy")
    @Nullable
    private Object updatedBy;
    @Expose
    @SerializedName("updatedOn")
    @Nullable
    private Object updatedOn;
    @Expose
    @SerializedName("zone")
    @Nullable
    private Object zone;

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final Object getAtmActivated() {
        return this.atmActivated;
    }

    @Nullable
    public final String getAtmId() {
        return this.atmId;
    }

    @Nullable
    public final Object getBranchCode() {
        return this.branchCode;
    }

    @Nullable
    public final String getBranchName() {
        return this.branchName;
    }

    @Nullable
    public final Object getCategory() {
        return this.category;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final Object getContactNo() {
        return this.contactNo;
    }

    @Nullable
    public final Object getCreatedBy() {
        return this.createdBy;
    }

    @Nullable
    public final Object getCreatedOn() {
        return this.createdOn;
    }

    @Nullable
    public final Object getDistrictCode() {
        return this.districtCode;
    }

    @Nullable
    public final String getEntityId() {
        return this.entityId;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getLattitude() {
        return this.lattitude;
    }

    @Nullable
    public final String getLocation() {
        return this.location;
    }

    @Nullable
    public final String getLongitude() {
        return this.longitude;
    }

    @Nullable
    public final Object getOnsiteOffsite() {
        return this.onsiteOffsite;
    }

    @Nullable
    public final String getPincode() {
        return this.pincode;
    }

    @Nullable
    public final Object getRegion() {
        return this.region;
    }

    @Nullable
    public final Object getSiteName() {
        return this.siteName;
    }

    @Nullable
    public final Object getSolId() {
        return this.solId;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final Object getStateCode() {
        return this.stateCode;
    }

    @Nullable
    public final Object getUpdatedBy() {
        return this.updatedBy;
    }

    @Nullable
    public final Object getUpdatedOn() {
        return this.updatedOn;
    }

    @Nullable
    public final Object getZone() {
        return this.zone;
    }

    /**
     * Returns the raw active-flag text, possibly null, rather than a boolean.
     */
    @Nullable
    public final String isActive() {
        return this.isActive;
    }

    /**
     * Writes the isActive field; the setter name drops the is prefix to pair with the isActive()
     * getter.
     */
    public final void setActive(@Nullable String isActive) {
        this.isActive = isActive;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    /**
     * Accepts any Object, so nothing stops a caller from storing a type other than the one Gson
     * would have produced for this key.
     */
    public final void setAtmActivated(@Nullable Object atmActivated) {
        this.atmActivated = atmActivated;
    }

    public final void setAtmId(@Nullable String atmId) {
        this.atmId = atmId;
    }

    public final void setBranchCode(@Nullable Object branchCode) {
        this.branchCode = branchCode;
    }

    public final void setBranchName(@Nullable String branchName) {
        this.branchName = branchName;
    }

    public final void setCategory(@Nullable Object category) {
        this.category = category;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setContactNo(@Nullable Object contactNo) {
        this.contactNo = contactNo;
    }

    public final void setCreatedBy(@Nullable Object createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedOn(@Nullable Object createdOn) {
        this.createdOn = createdOn;
    }

    public final void setDistrictCode(@Nullable Object districtCode) {
        this.districtCode = districtCode;
    }

    public final void setEntityId(@Nullable String entityId) {
        this.entityId = entityId;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setLattitude(@Nullable String lattitude) {
        this.lattitude = lattitude;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    public final void setLongitude(@Nullable String longitude) {
        this.longitude = longitude;
    }

    public final void setOnsiteOffsite(@Nullable Object onsiteOffsite) {
        this.onsiteOffsite = onsiteOffsite;
    }

    public final void setPincode(@Nullable String pincode) {
        this.pincode = pincode;
    }

    public final void setRegion(@Nullable Object region) {
        this.region = region;
    }

    public final void setSiteName(@Nullable Object siteName) {
        this.siteName = siteName;
    }

    public final void setSolId(@Nullable Object solId) {
        this.solId = solId;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setStateCode(@Nullable Object stateCode) {
        this.stateCode = stateCode;
    }

    public final void setUpdatedBy(@Nullable Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final void setUpdatedOn(@Nullable Object updatedOn) {
        this.updatedOn = updatedOn;
    }

    public final void setZone(@Nullable Object zone) {
        this.zone = zone;
    }
}
