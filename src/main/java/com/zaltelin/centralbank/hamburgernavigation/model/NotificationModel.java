/*
 * Gson-mapped record of one notification. The alert fields use upper-case keys and the rest use
 * camelCase, and each @SerializedName equals the field name, so the JSON must use exactly these
 * spellings. All fields but id are nullable Strings stored as received, including the read flag,
 * time and status, so callers parse and null-check them. Accessors only read or replace one field
 * each.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class NotificationModel {
   /**
    * The setters for the upper-case fields take camelCase parameter names. Gson fills the fields
    * directly by their serialized names, so only the annotation value matters for parsing.
    */
   @Expose
   @SerializedName("ALERT_ID")
   @Nullable
   private String ALERT_ID;
   @Expose
   @SerializedName("ALERT_IMAGE_URL")
   @Nullable
   private String ALERT_IMAGE_URL;
   @Expose
   @SerializedName("ALERT_LINK")
   @Nullable
   private String ALERT_LINK;
   @Expose
   @SerializedName("ALERT_MESSAGE")
   @Nullable
   private String ALERT_MESSAGE;
   @Expose
   @SerializedName("entityId")
   @Nullable
   private String entityId;
   @Expose
   @SerializedName("guid")
   @Nullable
   private String guid;
   /**
    * Primitive int: when the key is missing or null the value stays 0, so 0 cannot be told apart
    * from an absent id.
    */
   @Expose
   @SerializedName("id")
   private int id;
   @Expose
   @SerializedName("mobileNo")
   @Nullable
   private String mobileNo;
   /**
    * The timestamp stays an unparsed String. Ordering notifications by it as text is correct only
    * if the sender's format sorts lexically.
    */
   @Expose
   @SerializedName("notificationTime")
   @Nullable
   private String notificationTime;
   /**
    * Read state is kept as text rather than a boolean, so checking it means comparing Strings and
    * handling null.
    */
   @Expose
   @SerializedName("readFlag")
   @Nullable
   private String readFlag;
   @Expose
   @SerializedName("refId")
   @Nullable
   private String refId;
   @Expose
   @SerializedName("smsText")
   @Nullable
   private String smsText;
   /**
    * status and transactionType are free text, and no set of allowed values is checked here.
    */
   @Expose
   @SerializedName("status")
   @Nullable
   private String status;
   @Expose
   @SerializedName("transactionType")
   @Nullable
   private String transactionType;

   @Nullable
   public final String getALERT_ID() {
      return this.ALERT_ID;
   }

   @Nullable
   public final String getALERT_IMAGE_URL() {
      return this.ALERT_IMAGE_URL;
   }

   @Nullable
   public final String getALERT_LINK() {
      return this.ALERT_LINK;
   }

   @Nullable
   public final String getALERT_MESSAGE() {
      return this.ALERT_MESSAGE;
   }

   @Nullable
   public final String getEntityId() {
      return this.entityId;
   }

   @Nullable
   public final String getGuid() {
      return this.guid;
   }

   public final int getId() {
      return this.id;
   }

   @Nullable
   public final String getMobileNo() {
      return this.mobileNo;
   }

   @Nullable
   public final String getNotificationTime() {
      return this.notificationTime;
   }

   @Nullable
   public final String getReadFlag() {
      return this.readFlag;
   }

   @Nullable
   public final String getRefId() {
      return this.refId;
   }

   @Nullable
   public final String getSmsText() {
      return this.smsText;
   }

   @Nullable
   public final String getStatus() {
      return this.status;
   }

   @Nullable
   public final String getTransactionType() {
      return this.transactionType;
   }

   public final void setALERT_ID(@Nullable String alertId) {
      this.ALERT_ID = alertId;
   }

   public final void setALERT_IMAGE_URL(@Nullable String alertImageUrl) {
      this.ALERT_IMAGE_URL = alertImageUrl;
   }

   public final void setALERT_LINK(@Nullable String alertLink) {
      this.ALERT_LINK = alertLink;
   }

   public final void setALERT_MESSAGE(@Nullable String alertMessage) {
      this.ALERT_MESSAGE = alertMessage;
   }

   public final void setEntityId(@Nullable String entityId) {
      this.entityId = entityId;
   }

   public final void setGuid(@Nullable String guid) {
      this.guid = guid;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setMobileNo(@Nullable String mobileNo) {
      this.mobileNo = mobileNo;
   }

   public final void setNotificationTime(@Nullable String notificationTime) {
      this.notificationTime = notificationTime;
   }

   /**
    * Changes only this object's field; nothing here sends the new read state anywhere.
    */
   public final void setReadFlag(@Nullable String readFlag) {
      this.readFlag = readFlag;
   }

   public final void setRefId(@Nullable String refId) {
      this.refId = refId;
   }

   public final void setSmsText(@Nullable String smsText) {
      this.smsText = smsText;
   }

   public final void setStatus(@Nullable String status) {
      this.status = status;
   }

   public final void setTransactionType(@Nullable String transactionType) {
      this.transactionType = transactionType;
   }
}
