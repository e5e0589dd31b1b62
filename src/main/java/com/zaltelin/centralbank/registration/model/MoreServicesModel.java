/*
 * Mutable holder of three nullable strings, a flag, urls and field_properties, all kept as raw
 * text with no parsing.
 */
package com.zaltelin.centralbank.registration.model;

import org.jetbrains.annotations.Nullable;

public final class MoreServicesModel {
    @Nullable
    private String flag;
    /**
     * Held as one string despite the plural name, and this class does no splitting of it.
     */
    @Nullable
    private String urls;
    @Nullable
    private String field_properties;

    @Nullable
    public final String getFlag() {
        return flag;
    }

    public final void setFlag(@Nullable String flag) {
        this.flag = flag;
    }


    @Nullable
    public final String getUrls() {
        return urls;
    }

    public final void setUrls(@Nullable String urls) {
        this.urls = urls;
    }

    @Nullable
    public final String getField_properties() {
        return field_properties;
    }

    public final void setField_properties(@Nullable String field_properties) {
        this.field_properties = field_properties;
    }
}
