/*
 * Mutable holder for an image, a title and a description, each nullable and null until set; no
 * setter checks or changes what it is given.
 */
package com.zaltelin.centralbank.nli.model;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public final class More {

    /**
     * Kept as a Drawable object rather than a resource id, so the holder carries a live drawable
     * reference.
     */
    @Nullable
    private Drawable image;
    @Nullable
    private String description;
    @Nullable
    private String title;

    @Nullable
    public final Drawable getImage() {
        return image;
    }

    public final void setImage(@Nullable Drawable image) {
        this.image = image;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
