/*
 * Holds transaction limits as a pair for each of six transaction kinds, a per-day attempt count
 * and a per-transaction amount limit, plus one overall daily limit. Every value is a nullable
 * String with no annotations. Numbers therefore arrive and leave as text, and callers must parse
 * them and handle null or non-numeric values. Accessors only read or replace single fields.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import org.jetbrains.annotations.Nullable;

public final class BankLimitsModel {
   /**
    * Field names keep a lowercase first letter before the uppercase prefix, while the accessors
    * capitalise it. Any mapping that works from field names, as Gson does by default, expects keys
    * spelled exactly like these fields.
    */
   @Nullable
   private String iNTRA_PerDayTxnAttempts;
   /**
    * Amount limits are text, so comparing an entered amount against one needs a numeric parse
    * first. Comparing the Strings directly orders "900" after "1000".
    */
   @Nullable
   private String iNTRA_PerTxnAmtLimit;
   @Nullable
   private String nEFT_PerDayTxnAttempts;
   @Nullable
   private String nEFT_PerTxnAmtLimit;
   @Nullable
   private String oWN_PerDayTxnAttempts;
   @Nullable
   private String oWN_PerTxnAmtLimit;
   @Nullable
   private String p2A_PerDayTxnAttempts;
   @Nullable
   private String p2A_PerTxnAmtLimit;
   @Nullable
   private String p2P_PerDayTxnAttempts;
   @Nullable
   private String p2P_PerTxnAmtLimit;
   @Nullable
   private String rTGS_PerDayTxnAttempts;
   @Nullable
   private String rTGS_PerTxnAmtLimit;
   /**
    * Single overall daily limit with no per-kind split; nothing here enforces how it relates to
    * the per-kind limits.
    */
   @Nullable
   private String tRANSACTION_DAILY_LIMIT;

   /**
    * Returns null when no value was set; no default limit is substituted.
    */
   @Nullable
   public final String getINTRA_PerDayTxnAttempts() {
      return this.iNTRA_PerDayTxnAttempts;
   }

   @Nullable
   public final String getINTRA_PerTxnAmtLimit() {
      return this.iNTRA_PerTxnAmtLimit;
   }

   @Nullable
   public final String getNEFT_PerDayTxnAttempts() {
      return this.nEFT_PerDayTxnAttempts;
   }

   @Nullable
   public final String getNEFT_PerTxnAmtLimit() {
      return this.nEFT_PerTxnAmtLimit;
   }

   @Nullable
   public final String getOWN_PerDayTxnAttempts() {
      return this.oWN_PerDayTxnAttempts;
   }

   @Nullable
   public final String getOWN_PerTxnAmtLimit() {
      return this.oWN_PerTxnAmtLimit;
   }

   @Nullable
   public final String getP2A_PerDayTxnAttempts() {
      return this.p2A_PerDayTxnAttempts;
   }

   @Nullable
   public final String getP2A_PerTxnAmtLimit() {
      return this.p2A_PerTxnAmtLimit;
   }

   @Nullable
   public final String getP2P_PerDayTxnAttempts() {
      return this.p2P_PerDayTxnAttempts;
   }

   @Nullable
   public final String getP2P_PerTxnAmtLimit() {
      return this.p2P_PerTxnAmtLimit;
   }

   @Nullable
   public final String getRTGS_PerDayTxnAttempts() {
      return this.rTGS_PerDayTxnAttempts;
   }

   @Nullable
   public final String getRTGS_PerTxnAmtLimit() {
      return this.rTGS_PerTxnAmtLimit;
   }

   @Nullable
   public final String getTRANSACTION_DAILY_LIMIT() {
      return this.tRANSACTION_DAILY_LIMIT;
   }

   /**
    * Stores the value unchecked: negative, empty or non-numeric text is kept as given.
    */
   public final void setINTRA_PerDayTxnAttempts(@Nullable String iNTRA_PerDayTxnAttempts) {
      this.iNTRA_PerDayTxnAttempts = iNTRA_PerDayTxnAttempts;
   }

   public final void setINTRA_PerTxnAmtLimit(@Nullable String iNTRA_PerTxnAmtLimit) {
      this.iNTRA_PerTxnAmtLimit = iNTRA_PerTxnAmtLimit;
   }

   public final void setNEFT_PerDayTxnAttempts(@Nullable String nEFT_PerDayTxnAttempts) {
      this.nEFT_PerDayTxnAttempts = nEFT_PerDayTxnAttempts;
   }

   public final void setNEFT_PerTxnAmtLimit(@Nullable String nEFT_PerTxnAmtLimit) {
      this.nEFT_PerTxnAmtLimit = nEFT_PerTxnAmtLimit;
   }

   public final void setOWN_PerDayTxnAttempts(@Nullable String oWN_PerDayTxnAttempts) {
      this.oWN_PerDayTxnAttempts = oWN_PerDayTxnAttempts;
   }

   public final void setOWN_PerTxnAmtLimit(@Nullable String oWN_PerTxnAmtLimit) {
      this.oWN_PerTxnAmtLimit = oWN_PerTxnAmtLimit;
   }

   public final void setP2A_PerDayTxnAttempts(@Nullable String p2A_PerDayTxnAttempts) {
      this.p2A_PerDayTxnAttempts = p2A_PerDayTxnAttempts;
   }

   public final void setP2A_PerTxnAmtLimit(@Nullable String p2A_PerTxnAmtLimit) {
      this.p2A_PerTxnAmtLimit = p2A_PerTxnAmtLimit;
   }

   public final void setP2P_PerDayTxnAttempts(@Nullable String p2P_PerDayTxnAttempts) {
      this.p2P_PerDayTxnAttempts = p2P_PerDayTxnAttempts;
   }

   public final void setP2P_PerTxnAmtLimit(@Nullable String p2P_PerTxnAmtLimit) {
      this.p2P_PerTxnAmtLimit = p2P_PerTxnAmtLimit;
   }

   public final void setRTGS_PerDayTxnAttempts(@Nullable String rTGS_PerDayTxnAttempts) {
      this.rTGS_PerDayTxnAttempts = rTGS_PerDayTxnAttempts;
   }

   public final void setRTGS_PerTxnAmtLimit(@Nullable String rTGS_PerTxnAmtLimit) {
      this.rTGS_PerTxnAmtLimit = rTGS_PerTxnAmtLimit;
   }

   /**
    * Setting this does not update or clear any per-kind field.
    */
   public final void setTRANSACTION_DAILY_LIMIT(@Nullable String tRANSACTION_DAILY_LIMIT) {
      this.tRANSACTION_DAILY_LIMIT = tRANSACTION_DAILY_LIMIT;
   }
}
