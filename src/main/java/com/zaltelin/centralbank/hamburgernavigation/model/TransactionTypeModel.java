/*
 * Wraps a single nullable transaction name String, with plain accessors and no validation; an
 * unset name reads as null.
 */
package com.zaltelin.centralbank.hamburgernavigation.model;

import org.jetbrains.annotations.Nullable;

public final class TransactionTypeModel {
   @Nullable
   private String transactionName;

   @Nullable
   public final String getTransactionName() {
      return this.transactionName;
   }

   public final void setTransactionName(@Nullable String transactionName) {
      this.transactionName = transactionName;
   }
}
