/*
 * Holds one set of limits for a single transactionType, unlike BankLimitsModel, which has a field
 * pair per kind. All ten fields are nullable Strings with no annotations, including id and the
 * amounts. Any mapper must therefore match these field names, and callers must parse numbers and
 * handle null.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import org.jetbrains.annotations.Nullable;

public final class PersonaliseLimitModel {
   @Nullable
   private String customerId;
   /**
    * id is a String here, unlike the int ids of the notification models, so it can be null and is
    * compared as text.
    */
   @Nullable
   private String id;
   @Nullable
   private String lastUpdatedBy;
   @Nullable
   private String lastUpdatedTime;
   /**
    * minimumAmount, perTransactionAmountLimit and transactionDailyLimit are not checked against
    * one another. For example, a minimum of "5000" with a per-transaction limit of "1000" is
    * stored as given.
    */
   @Nullable
   private String minimumAmount;
   @Nullable
   private String mobileNo;
   @Nullable
   private String perDayTransactionAttempts;
   @Nullable
   private String perTransactionAmountLimit;
   @Nullable
   private String transactionDailyLimit;
   /**
    * Free text naming the transaction kind for these limits; no allowed values are enforced.
    */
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

   /**
    * Stores the text unchanged; empty, negative or non-numeric values are kept.
    */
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

   public final void setTransactionDailyLimit(@Nullable String transactionDailyLimit) {
      this.transactionDailyLimit = transactionDailyLimit;
   }

   public final void setTransactionType(@Nullable String transactionType) {
      this.transactionType = transactionType;
   }
}
