/*
 * Mutable record of a name, a number, a phone URL, a color int and a view-type int. It is filled
 * either all at once by the full constructor or field by field through setters after the empty
 * one.
 */
package com.zaltelin.centralbank.nli.model;

import org.jetbrains.annotations.Nullable;

public final class person {
    @Nullable
    private String name;
    @Nullable
    private String number;
    @Nullable
    private String phoneUrl;
    private int color;
    private int viewType;

    /**
     * Arguments run name, number, color, phoneUrl, viewType, so color comes before phoneUrl even
     * though the fields are declared the other way round.
     */
    public person(@Nullable String name, @Nullable String number,int color, @Nullable String phoneUrl, int viewType) {
        this.name = name;
        this.number = number;
        this.phoneUrl=phoneUrl;
        this.color=color;
        this.viewType=viewType;
    }

    /**
     * Leaves every string null and both ints zero.
     */
    public person(){

    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getNumber() {
        return number;
    }

    public final void setNumber(@Nullable String number) {
        this.number = number;
    }

    @Nullable
    public final String getPhoneUrl() {
        return phoneUrl;
    }

    public final void setPhoneUrl(@Nullable String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }

    public final int getViewType() {
        return viewType;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
