/*
 * Mutable record of a tracked request that Gson maps to and from JSON: each field is bound to a
 * fixed JSON key through @SerializedName and @Expose, and plain getters and setters read and write
 * it with no checks. Every field except id is a @Nullable String that stays null when its key is
 * absent from the JSON. id is a primitive int, so it defaults to 0 instead. Implementing
 * Serializable lets an instance go through standard Java serialization as a whole object.
 */
package com.zaltelin.centralbank.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class TrackRequestModal implements Serializable {

    /**
     * Returns 0 when the JSON carried no id, because the int field cannot hold null, so a missing
     * id cannot be told apart from a real id of 0.
     */
    public final int getId() {
        return this.id;
    }

    public final void setId(int value) {
        this.id = value;
    }

    @SerializedName("deviceId")
    @Expose
    @Nullable
    private String deviceId;

    @SerializedName("mobileNo")
    @Expose
    @Nullable
    private String mobileNo;

    @SerializedName("product")
    @Expose
    @Nullable
    private String product;

    @SerializedName("requestType")
    @Expose
    @Nullable
    private String requestType;

    /**
     * Timestamps here and in updatedTime and closedTime are kept as the raw strings received.
     * Nothing parses or checks their format, so callers must do that themselves.
     */
    @SerializedName("createdTime")
    @Expose
    @Nullable
    private String createdTime;

    @SerializedName("updatedTime")
    @Expose
    @Nullable
    private String updatedTime;

    @SerializedName("status")
    @Expose
    @Nullable
    private String status;

    @SerializedName("userComment")
    @Expose
    @Nullable
    private String userComment;

    @SerializedName("bankComment")
    @Expose
    @Nullable
    private String bankComment;

    /**
     * Held as one unparsed string; any structure inside it is left for the caller to read.
     */
    @SerializedName("metaData")
    @Expose
    @Nullable
    private String metaData;

    /**
     * Stored exactly as received; this class neither decodes nor loads it.
     */
    @SerializedName("image")
    @Expose
    @Nullable
    private String image;

    @SerializedName("description")
    @Expose
    @Nullable
    private String description;

    @SerializedName("channel")
    @Expose
    @Nullable
    private String channel;

    @SerializedName("closedTime")
    @Expose
    @Nullable
    private String closedTime;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * A string key held apart from the numeric id; the two are set and read independently and
     * never checked against each other.
     */
    @SerializedName("requestNo")
    @Expose
    @Nullable
    private String requestNo;

    @Nullable
    public final String getDeviceId() {
        return this.deviceId;
    }

    /**
     * All setters assign directly with no null or format check, so passing null clears a field and
     * the last call wins.
     */
    public final void setDeviceId(@Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    @Nullable
    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setMobileNo(@Nullable String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Nullable
    public final String getProduct() {
        return this.product;
    }

    public final void setProduct(@Nullable String product) {
        this.product = product;
    }

    @Nullable
    public final String getRequestType() {
        return this.requestType;
    }

    public final void setRequestType(@Nullable String requestType) {
        this.requestType = requestType;
    }

    @Nullable
    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final void setCreatedTime(@Nullable String createdTime) {
        this.createdTime = createdTime;
    }

    @Nullable
    public final String getUpdatedTime() {
        return this.updatedTime;
    }

    public final void setUpdatedTime(@Nullable String updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final String getUserComment() {
        return this.userComment;
    }

    public final void setUserComment(@Nullable String userComment) {
        this.userComment = userComment;
    }

    @Nullable
    public final String getBankComment() {
        return this.bankComment;
    }

    public final void setBankComment(@Nullable String bankComment) {
        this.bankComment = bankComment;
    }

    @Nullable
    public final String getMetaData() {
        return this.metaData;
    }

    public final void setMetaData(@Nullable String metaData) {
        this.metaData = metaData;
    }

    @Nullable
    public final String getImage() {
        return this.image;
    }

    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    @Nullable
    public final String getClosedTime() {
        return this.closedTime;
    }

    public final void setClosedTime(@Nullable String closedTime) {
        this.closedTime = closedTime;
    }

    @Nullable
    public final String getRequestNo() {
        return this.requestNo;
    }

    public final void setRequestNo(@Nullable String requestNo) {
        this.requestNo = requestNo;
    }

}
