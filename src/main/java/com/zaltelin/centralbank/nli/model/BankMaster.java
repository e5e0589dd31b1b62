/*
 * Holds one bank's reference data: codes, name, IFSC, logo URL and created and updated times, all
 * as nullable Strings with plain getters and setters. It carries no Gson annotations, so any
 * reflective JSON mapping matches keys to these field names exactly. A Gson instance set to
 * require @Expose would skip every field.
 */
package com.zaltelin.centralbank.nli.model;

import org.jetbrains.annotations.Nullable;

public final class BankMaster {
    @Nullable
    private String bankCode;
    @Nullable
    private String bankName;
    @Nullable
    private String createdTime;
    /**
     * The id is held as text, so a caller that needs a number must parse it.
     */
    @Nullable
    private String id;
    @Nullable
    private String ifsc;
    /**
     * logoUrl is stored as given; nothing here checks that it is a well-formed address.
     */
    @Nullable
    private String logoUrl;
    @Nullable
    private String nbin;
    /**
     * Both timestamps are raw strings with no format imposed by this class.
     */
    @Nullable
    private String updatedTime;

    @Nullable
    public final String getBankCode() {
        return this.bankCode;
    }

    @Nullable
    public final String getBankName() {
        return this.bankName;
    }

    @Nullable
    public final String getCreatedTime() {
        return this.createdTime;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getIfsc() {
        return this.ifsc;
    }

    @Nullable
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @Nullable
    public final String getNbin() {
        return this.nbin;
    }

    @Nullable
    public final String getUpdatedTime() {
        return this.updatedTime;
    }

    public final void setBankCode(@Nullable String bankCode) {
        this.bankCode = bankCode;
    }

    public final void setBankName(@Nullable String bankName) {
        this.bankName = bankName;
    }

    public final void setCreatedTime(@Nullable String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setIfsc(@Nullable String ifsc) {
        this.ifsc = ifsc;
    }

    public final void setLogoUrl(@Nullable String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final void setNbin(@Nullable String nbin) {
        this.nbin = nbin;
    }

    public final void setUpdatedTime(@Nullable String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
