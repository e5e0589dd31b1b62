/*
 * Mutable holder of an Android Drawable and a title string. Both stay null until set, and the
 * getters may return null.
 */
package com.zaltelin.centralbank.dashboard.model;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

/**
 * Only the implicit constructor exists, so callers assign the image and title one at a time.
 */
public final class Services {
   @Nullable
   private Drawable image;
   @Nullable
   private String title;

   @Nullable
   public final Drawable getImage() {
      return this.image;
   }

   public final void setImage(@Nullable Drawable image) {
      this.image = image;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }
}
