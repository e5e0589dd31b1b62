/*
 * Mutable pair of nullable strings, an account identifier and its relation to the customer, read
 * and written through plain getters and setters with no checks.
 */
package com.zaltelin.centralbank.cardservices.model;

import org.jetbrains.annotations.Nullable;

public final class CustomerAccountListModel {

    @Nullable
    private String customerAccount;
    @Nullable
    private String customerAccountRelation;

    @Nullable
    public final String getCustomerAccount() {
        return this.customerAccount;
    }

    @Nullable
    public final String getCustomerAccountRelation() {
        return this.customerAccountRelation;
    }

    public final void setCustomerAccount(@Nullable String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public final void setCustomerAccountRelation(@Nullable String customerAccountRelation) {
        this.customerAccountRelation = customerAccountRelation;
    }
}
