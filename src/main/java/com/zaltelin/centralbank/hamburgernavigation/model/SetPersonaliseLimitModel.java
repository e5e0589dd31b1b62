/*
 * Carries the same ten nullable String fields and accessors as PersonaliseLimitModel but is a
 * separate class. Neither converts to the other, so a field added to one must be added to the
 * other by hand. No annotations are present, so any mapping uses the field names as written, and
 * nothing is validated.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import org.jetbrains.annotations.Nullable;

public final class SetPersonaliseLimitModel {
   @Nullable
   private String customerId;
   /**
    * id is text and may be null; nothing here requires it to be set before the object is used.
    */
   @Nullable
   private String id;
   @Nullable
   private String lastUpdatedBy;
   /**
    * lastUpdatedTime and lastUpdatedBy are plain fields; no setter here fills them automatically
    * when another field changes.
    */
   @Nullable
   private String lastUpdatedTime;
   @Nullable
   private String minimumAmount;
   @Nullable
   private String mobileNo;
   @Nullable
   private String perDayTransactionAttempts;
   /**
    * Limits and attempt counts are Strings, so a value such as "10000" must be parsed before any
    * numeric comparison. Compared as text, "900" sorts after "10000".
    */
   @Nullable
   private String perTransactionAmountLimit;
   @Nullable
   private String transactionDailyLimit;
   @Nullable
   private String transactionType;

   @Nullable
   public final String getCustomerId() {
      return this.customerId;
   }

   @Nullable
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final String getLastUpdatedBy() {
      return this.lastUpdatedBy;
   }

   @Nullable
   public final String getLastUpdatedTime() {
      return this.lastUpdatedTime;
   }

   @Nullable
   public final String getMinimumAmount() {
      return this.minimumAmount;
   }

   @Nullable
   public final String getMobileNo() {
      return this.mobileNo;
   }

   @Nullable
   public final String getPerDayTransactionAttempts() {
      return this.perDayTransactionAttempts;
   }

   @Nullable
   public final String getPerTransactionAmountLimit() {
      return this.perTransactionAmountLimit;
   }

   @Nullable
   public final String getTransactionDailyLimit() {
      return this.transactionDailyLimit;
   }

   @Nullable
   public final String getTransactionType() {
      return this.transactionType;
   }

   public final void setCustomerId(@Nullable String customerId) {
      this.customerId = customerId;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setLastUpdatedBy(@Nullable String lastUpdatedBy) {
      this.lastUpdatedBy = lastUpdatedBy;
   }

   public final void setLastUpdatedTime(@Nullable String lastUpdatedTime) {
      this.lastUpdatedTime = lastUpdatedTime;
   }

   public final void setMinimumAmount(@Nullable String minimumAmount) {
      this.minimumAmount = minimumAmount;
   }

   public final void setMobileNo(@Nullable String mobileNo) {
      this.mobileNo = mobileNo;
   }

   public final void setPerDayTransactionAttempts(@Nullable String perDayTransactionAttempts) {
      this.perDayTransactionAttempts = perDayTransactionAttempts;
   }

   public final void setPerTransactionAmountLimit(@Nullable String perTransactionAmountLimit) {
      this.perTransactionAmountLimit = perTransactionAmountLimit;
   }

   /**
    * Stores the value unchecked; it is not compared with perTransactionAmountLimit.
    */
   public final void setTransactionDailyLimit(@Nullable String transactionDailyLimit) {
      this.transactionDailyLimit = transactionDailyLimit;
   }

   public final void setTransactionType(@Nullable String transactionType) {
      this.transactionType = transactionType;
   }
}
