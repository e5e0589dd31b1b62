/*
 * Gson-mapped holder for one admin notification record. Every field carries @Expose and a
 * @SerializedName equal to its own name, so JSON keys map one to one onto fields whether or not
 * the Gson instance filters by @Expose. All values except id are nullable Strings kept as
 * received, including dates, colour, priority and the active flag, so callers do any parsing or
 * comparison. Accessors only read or replace a single field, with no validation or side effects.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AdminNotificationModel {
   /**
    * Every key is optional in the JSON: a missing key leaves the String field null, so callers
    * must null-check before use.
    */
   @Expose
   @SerializedName("broadcastingType")
   @Nullable
   private String broadcastingType;
   /**
    * Colour is stored as raw text, and no conversion to a displayable colour value happens here.
    */
   @Expose
   @SerializedName("color")
   @Nullable
   private String color;
   @Expose
   @SerializedName("createdBy")
   @Nullable
   private String createdBy;
   @Expose
   @SerializedName("createdOn")
   @Nullable
   private String createdOn;
   @Expose
   @SerializedName("customerType")
   @Nullable
   private String customerType;
   /**
    * expiryDate, like createdOn, startDate and updatedOn, is kept as an unparsed String, and no
    * code here compares it with the current time.
    */
   @Expose
   @SerializedName("expiryDate")
   @Nullable
   private String expiryDate;
   @Expose
   @SerializedName("filename")
   @Nullable
   private String filename;
   @Expose
   @SerializedName("frequency")
   @Nullable
   private String frequency;
   /**
    * Primitive int, unlike the other fields: a missing or null "id" key leaves it at 0 rather than
    * null, so 0 cannot be told apart from an absent id.
    */
   @Expose
   @SerializedName("id")
   private int id;
   @Expose
   @SerializedName("image")
   @Nullable
   private String image;
   /**
    * Held as a String, not a boolean, so its values are whatever the server sends and must be
    * compared as text.
    */
   @Expose
   @SerializedName("isActive")
   @Nullable
   private String isActive;
   @Expose
   @SerializedName("module")
   @Nullable
   private String module;
   @Expose
   @SerializedName("notificationControlBox")
   @Nullable
   private String notificationControlBox;
   @Expose
   @SerializedName("notificationType")
   @Nullable
   private String notificationType;
   @Expose
   @SerializedName("priority")
   @Nullable
   private String priority;
   @Expose
   @SerializedName("startDate")
   @Nullable
   private String startDate;
   @Expose
   @SerializedName("status")
   @Nullable
   private String status;
   @Expose
   @SerializedName("text")
   @Nullable
   private String text;
   @Expose
   @SerializedName("title")
   @Nullable
   private String title;
   @Expose
   @SerializedName("updatedBy")
   @Nullable
   private String updatedBy;
   @Expose
   @SerializedName("updatedOn")
   @Nullable
   private String updatedOn;
   /**
    * url and image are stored as received, and nothing here checks that they are well formed.
    */
   @Expose
   @SerializedName("url")
   @Nullable
   private String url;

   @Nullable
   public final String getBroadcastingType() {
      return this.broadcastingType;
   }

   @Nullable
   public final String getColor() {
      return this.color;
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
   public final String getCustomerType() {
      return this.customerType;
   }

   @Nullable
   public final String getExpiryDate() {
      return this.expiryDate;
   }

   @Nullable
   public final String getFilename() {
      return this.filename;
   }

   @Nullable
   public final String getFrequency() {
      return this.frequency;
   }

   public final int getId() {
      return this.id;
   }

   @Nullable
   public final String getImage() {
      return this.image;
   }

   @Nullable
   public final String getModule() {
      return this.module;
   }

   @Nullable
   public final String getNotificationControlBox() {
      return this.notificationControlBox;
   }

   @Nullable
   public final String getNotificationType() {
      return this.notificationType;
   }

   @Nullable
   public final String getPriority() {
      return this.priority;
   }

   @Nullable
   public final String getStartDate() {
      return this.startDate;
   }

   @Nullable
   public final String getStatus() {
      return this.status;
   }

   @Nullable
   public final String getText() {
      return this.text;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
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
   public final String getUrl() {
      return this.url;
   }

   /**
    * This accessor pair is named isActive/setActive rather than get/set. Gson reads and writes the
    * field directly, so the JSON key "isActive" still fills it whatever these methods are called.
    */
   @Nullable
   public final String isActive() {
      return this.isActive;
   }

   /**
    * Replaces the flag text as given; null is accepted and clears it.
    */
   public final void setActive(@Nullable String isActive) {
      this.isActive = isActive;
   }

   public final void setBroadcastingType(@Nullable String broadcastingType) {
      this.broadcastingType = broadcastingType;
   }

   public final void setColor(@Nullable String color) {
      this.color = color;
   }

   public final void setCreatedBy(@Nullable String createdBy) {
      this.createdBy = createdBy;
   }

   public final void setCreatedOn(@Nullable String createdOn) {
      this.createdOn = createdOn;
   }

   public final void setCustomerType(@Nullable String customerType) {
      this.customerType = customerType;
   }

   public final void setExpiryDate(@Nullable String expiryDate) {
      this.expiryDate = expiryDate;
   }

   public final void setFilename(@Nullable String filename) {
      this.filename = filename;
   }

   public final void setFrequency(@Nullable String frequency) {
      this.frequency = frequency;
   }

   /**
    * Plain assignment, with no check that the id is positive or unique.
    */
   public final void setId(int id) {
      this.id = id;
   }

   public final void setImage(@Nullable String image) {
      this.image = image;
   }

   public final void setModule(@Nullable String module) {
      this.module = module;
   }

   public final void setNotificationControlBox(@Nullable String notificationControlBox) {
      this.notificationControlBox = notificationControlBox;
   }

   public final void setNotificationType(@Nullable String notificationType) {
      this.notificationType = notificationType;
   }

   public final void setPriority(@Nullable String priority) {
      this.priority = priority;
   }

   public final void setStartDate(@Nullable String startDate) {
      this.startDate = startDate;
   }

   public final void setStatus(@Nullable String status) {
      this.status = status;
   }

   public final void setText(@Nullable String text) {
      this.text = text;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   public final void setUpdatedBy(@Nullable String updatedBy) {
      this.updatedBy = updatedBy;
   }

   public final void setUpdatedOn(@Nullable String updatedOn) {
      this.updatedOn = updatedOn;
   }

   public final void setUrl(@Nullable String url) {
      this.url = url;
   }
}
