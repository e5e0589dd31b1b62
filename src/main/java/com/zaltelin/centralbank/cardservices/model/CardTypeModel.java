/*
 * Mutable holder of four nullable strings describing a card type: description, type, rank and
 * service charge. Each getter returns its field as stored and each setter replaces it, with no
 * validation or conversion. Rank and service charge therefore stay text, so callers must parse
 * them themselves and handle null.
 */
package com.zaltelin.centralbank.cardservices.model;

import org.jetbrains.annotations.Nullable;

public final class CardTypeModel {

    @Nullable
    private String carddesc;
    @Nullable
    private String cardtype;
    @Nullable
    private String rank;
    @Nullable
    private String servicecharge;

    @Nullable
    public final String getCarddesc() {
        return this.carddesc;
    }

    @Nullable
    public final String getCardtype() {
        return this.cardtype;
    }

    @Nullable
    public final String getRank() {
        return this.rank;
    }

    @Nullable
    public final String getServicecharge() {
        return this.servicecharge;
    }

    public final void setCarddesc(@Nullable String carddesc) {
        this.carddesc = carddesc;
    }

    public final void setCardtype(@Nullable String cardtype) {
        this.cardtype = cardtype;
    }

    public final void setRank(@Nullable String rank) {
        this.rank = rank;
    }

    public final void setServicecharge(@Nullable String servicecharge) {
        this.servicecharge = servicecharge;
    }
}
