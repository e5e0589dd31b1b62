/*
 * Describes one map location record received as JSON. Gson fills each field from the key in its
 * @SerializedName, and @Expose marks the field for Gson setups that only include annotated fields.
 * Every value except id is a nullable String, so codes, phone numbers, coordinates and timestamps
 * all arrive as text and are parsed, if at all, by the caller. Two field names, atmId and
 * latitude, differ from their JSON keys. Renaming a field therefore keeps the mapping, while
 * editing an annotation changes which key Gson reads. The accessors only read or replace fields
 * and perform no validation.
 */
package com.zaltelin.centralbank.nli.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Compared with AtmGoogleMapPin, this class types the shared fields as String rather than Object.
 * It also adds bank, telephone, code, description and objectId fields.
 */
public final class GoogleMapPin {

    @Expose
    @SerializedName("address")
    @Nullable
    private String address;
    @Expose
    @SerializedName("atmActivated")
    @Nullable
    private String atmActivated;
    /**
     * The field is named atmId but Gson fills it from the key atm_log_id, so JSON that carries
     * atmId instead leaves this field null.
     */
    @Expose
    @SerializedName("atm_log_id")
    @Nullable
    private String atmId;
    @Expose
    @SerializedName("bankCode")
    @Nullable
    private String bankCode;
    /**
     * bankCode and bankName name the bank on the pin itself; BankMaster holds fields with the same
     * names, but nothing here links the two classes.
     */
    @Expose
    @SerializedName("bankName")
    @Nullable
    private String bankName;
    /**
     * The four telephone slots, brTel1 to brTel4, are separate fields rather than a list. A caller
     * wanting every number reads each one and skips nulls or blanks.
     */
    @Expose
    @SerializedName("brTel1")
    @Nullable
    private String brTel1;
    @Expose
    @SerializedName("brTel2")
    @Nullable
    private String brTel2;
    @Expose
    @SerializedName("brTel3")
    @Nullable
    private String brTel3;
    @Expose
    @SerializedName("brTel4")
    @Nullable
    private String brTel4;
    /**
     * As a String, branchCode keeps a code such as "00123" intact. If the JSON sends a number
     * instead, Gson's String handling stores its literal text, so 123 becomes "123" and there are
     * no leading zeros to keep.
     */
    @Expose
    @SerializedName("branchCode")
    @Nullable
    private String branchCode;
    @Expose
    @SerializedName("branchName")
    @Nullable
    private String branchName;
    @Expose
    @SerializedName("bsrCode")
    @Nullable
    private String bsrCode;
    @Expose
    @SerializedName("category")
    @Nullable
    private String category;
    @Expose
    @SerializedName("city")
    @Nullable
    private String city;
    @Expose
    @SerializedName("contactNo")
    @Nullable
    private String contactNo;
    @Expose
    @SerializedName("createdBy")
    @Nullable
    private String createdBy;
    @Expose
    @SerializedName("createdOn")
    @Nullable
    private String createdOn;
    @Expose
    @SerializedName("description")
    @Nullable
    private String description;
    /**
     * The area codes districtCode, region, solId, stateCode and zone are plain strings that are
     * never checked against each other or against state and city.
     */
    @Expose
    @SerializedName("districtCode")
    @Nullable
    private String districtCode;
    @Expose
    @SerializedName("entityId")
    @Nullable
    private String entityId;
    /**
     * Boxed, so an absent id stays null rather than 0. A JSON value with a fractional part, such
     * as 5.5, cannot fit in Integer and makes Gson fail the parse.
     */
    @Expose
    @SerializedName("id")
    @Nullable
    private Integer id;
    /**
     * The ifscCode is kept exactly as received, with no length or format check.
     */
    @Expose
    @SerializedName("ifscCode")
    @Nullable
    private String ifscCode;
    /**
     * The active flag is text, so callers decide which strings count as active; its accessors are
     * isActive() and setActive().
     */
    @Expose
    @SerializedName("isActive")
    @Nullable
    private String isActive;
    /**
     * The latitude field reads the JSON key lattitude. Both coordinates are strings, so a value
     * like "18.52" must be converted with Double.parseDouble before use as a coordinate, and that
     * call throws NumberFormatException on blank or malformed text.
     */
    @Expose
    @SerializedName("lattitude")
    @Nullable
    private String latitude;
    @Expose
    @SerializedName("location")
    @Nullable
    private String location;
    /**
     * Longitude has no key remapping, unlike latitude, but needs the same parsing.
     */
    @Expose
    @SerializedName("longitude")
    @Nullable
    private String longitude;
    @Expose
    @SerializedName("objectId")
    @Nullable
    private String objectId;
    @Expose
    @SerializedName("onsiteOffsite")
    @Nullable
    private String onsiteOffsite;
    /**
     * Kept as text so a pincode keeps any leading zero.
     */
    @Expose
    @SerializedName("pincode")
    @Nullable
    private String pincode;
    @Expose
    @SerializedName("region")
    @Nullable
    private String region;
    @Expose
    @SerializedName("siteName")
    @Nullable
    private String siteName;
    @Expose
    @SerializedName("solId")
    @Nullable
    private String solId;
    @Expose
    @SerializedName("state")
    @Nullable
    private String state;
    @Expose
    @SerializedName("stateCode")
    @Nullable
    private String stateCode;
    /**
     * stdCode stays a string for the same reason as pincode: a leading zero would be lost in a
     * numeric type.
     */
    @Expose
    @SerializedName("stdCode")
    @Nullable
    private String stdCode;
    @Expose
    @SerializedName("updatedBy")
    @Nullable
    private String updatedBy;
    /**
     * createdOn and updatedOn are untyped timestamp text; this class assumes no date format.
     */
    @Expose
    @SerializedName("updatedOn")
    @Nullable
    private String updatedOn;
    @Expose
    @SerializedName("zone")
    @Nullable
    private String zone;

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getAtmActivated() {
        return this.atmActivated;
    }

    @Nullable
    public final String getAtmId() {
        return this.atmId;
    }

    @Nullable
    public final String getBankCode() {
        return this.bankCode;
    }

    @Nullable
    public final String getBankName() {
        return this.bankName;
    }

    @Nullable
    public final String getBrTel1() {
        return this.brTel1;
    }

    @Nullable
    public final String getBrTel2() {
        return this.brTel2;
    }

    @Nullable
    public final String getBrTel3() {
        return this.brTel3;
    }

    @Nullable
    public final String getBrTel4() {
        return this.brTel4;
    }

    @Nullable
    public final String getBranchCode() {
        return this.branchCode;
    }

    @Nullable
    public final String getBranchName() {
        return this.branchName;
    }

    @Nullable
    public final String getBsrCode() {
        return this.bsrCode;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getContactNo() {
        return this.contactNo;
    }

    @Nullable
    public final String getCreatedBy() {
        return this.createdBy;
    }

    @Nullable
    public final String getCreatedOn() {
        return this.createdOn;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getDistrictCode() {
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
    public final String getIfscCode() {
        return this.ifscCode;
    }

    @Nullable
    public final String getLatitude() {
        return this.latitude;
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
    public final String getObjectId() {
        return this.objectId;
    }

    @Nullable
    public final String getOnsiteOffsite() {
        return this.onsiteOffsite;
    }

    @Nullable
    public final String getPincode() {
        return this.pincode;
    }

    @Nullable
    public final String getRegion() {
        return this.region;
    }

    @Nullable
    public final String getSiteName() {
        return this.siteName;
    }

    @Nullable
    public final String getSolId() {
        return this.solId;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final String getStateCode() {
        return this.stateCode;
    }

    @Nullable
    public final String getStdCode() {
        return this.stdCode;
    }

    @Nullable
    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    @Nullable
    public final String getUpdatedOn() {
        return this.updatedOn;
    }

    @Nullable
    public final String getZone() {
        return this.zone;
    }

    /**
     * Returns the raw flag text, possibly null; Gson never calls this method because it works on
     * fields directly.
     */
    @Nullable
    public final String isActive() {
        return this.isActive;
    }

    /**
     * Sets the isActive field; the setter name drops the is prefix to pair with isActive().
     */
    public final void setActive(@Nullable String isActive) {
        this.isActive = isActive;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    public final void setAtmActivated(@Nullable String atmActivated) {
        this.atmActivated = atmActivated;
    }

    /**
     * Stores into the field that Gson writes under the key atm_log_id, not atmId, when
     * serializing.
     */
    public final void setAtmId(@Nullable String atmId) {
        this.atmId = atmId;
    }

    public final void setBankCode(@Nullable String bankCode) {
        this.bankCode = bankCode;
    }

    public final void setBankName(@Nullable String bankName) {
        this.bankName = bankName;
    }

    public final void setBrTel1(@Nullable String brTel1) {
        this.brTel1 = brTel1;
    }

    public final void setBrTel2(@Nullable String brTel2) {
        this.brTel2 = brTel2;
    }

    public final void setBrTel3(@Nullable String brTel3) {
        this.brTel3 = brTel3;
    }

    public final void setBrTel4(@Nullable String brTel4) {
        this.brTel4 = brTel4;
    }

    public final void setBranchCode(@Nullable String branchCode) {
        this.branchCode = branchCode;
    }

    public final void setBranchName(@Nullable String branchName) {
        this.branchName = branchName;
    }

    public final void setBsrCode(@Nullable String bsrCode) {
        this.bsrCode = bsrCode;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setContactNo(@Nullable String contactNo) {
        this.contactNo = contactNo;
    }

    public final void setCreatedBy(@Nullable String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedOn(@Nullable String createdOn) {
        this.createdOn = createdOn;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setDistrictCode(@Nullable String districtCode) {
        this.districtCode = districtCode;
    }

    public final void setEntityId(@Nullable String entityId) {
        this.entityId = entityId;
    }

    /**
     * Accepts null to clear the id; there is no range check.
     */
    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setIfscCode(@Nullable String ifscCode) {
        this.ifscCode = ifscCode;
    }

    /**
     * Writes the field that Gson serializes under the key lattitude.
     */
    public final void setLatitude(@Nullable String latitude) {
        this.latitude = latitude;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    public final void setLongitude(@Nullable String longitude) {
        this.longitude = longitude;
    }

    public final void setObjectId(@Nullable String objectId) {
        this.objectId = objectId;
    }

    public final void setOnsiteOffsite(@Nullable String onsiteOffsite) {
        this.onsiteOffsite = onsiteOffsite;
    }

    public final void setPincode(@Nullable String pincode) {
        this.pincode = pincode;
    }

    public final void setRegion(@Nullable String region) {
        this.region = region;
    }

    public final void setSiteName(@Nullable String siteName) {
        this.siteName = siteName;
    }

    public final void setSolId(@Nullable String solId) {
        this.solId = solId;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setStateCode(@Nullable String stateCode) {
        this.stateCode = stateCode;
    }

    public final void setStdCode(@Nullable String stdCode) {
        this.stdCode = stdCode;
    }

    public final void setUpdatedBy(@Nullable String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final void setUpdatedOn(@Nullable String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public final void setZone(@Nullable String zone) {
        this.zone = zone;
    }
}
