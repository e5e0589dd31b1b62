/*
 * Holds one cheque book's details as nullable values with no validation. The start number and leaf
 * count stay text, so numeric use needs parsing.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import org.jetbrains.annotations.Nullable;

public final class ChequeBookDetailModel {
   @Nullable
   private String accType;
   @Nullable
   private String chequeBookOrdDate;
   @Nullable
   private String chequeBookStartNo;
   /**
    * Boxed Boolean: null means unset, distinct from false, and unboxing it into a boolean throws
    * NullPointerException.
    */
   @Nullable
   private Boolean isselected;
   /**
    * Leaf count as text; no check ties it to chequeBookStartNo.
    */
   @Nullable
   private String noCheqLeav;

   @Nullable
   public final String getAccType() {
      return this.accType;
   }

   @Nullable
   public final String getChequeBookOrdDate() {
      return this.chequeBookOrdDate;
   }

   @Nullable
   public final String getChequeBookStartNo() {
      return this.chequeBookStartNo;
   }

   /**
    * Returns the boxed value as is; when it may be null, test it against Boolean.TRUE rather than
    * unboxing it.
    */
   @Nullable
   public final Boolean getIsselected() {
      return this.isselected;
   }

   @Nullable
   public final String getNoCheqLeav() {
      return this.noCheqLeav;
   }

   public final void setAccType(@Nullable String accType) {
      this.accType = accType;
   }

   public final void setChequeBookOrdDate(@Nullable String chequeBookOrdDate) {
      this.chequeBookOrdDate = chequeBookOrdDate;
   }

   public final void setChequeBookStartNo(@Nullable String chequeBookStartNo) {
      this.chequeBookStartNo = chequeBookStartNo;
   }

   public final void setIsselected(@Nullable Boolean isselected) {
      this.isselected = isselected;
   }

   public final void setNoCheqLeav(@Nullable String noCheqLeav) {
      this.noCheqLeav = noCheqLeav;
   }
}
