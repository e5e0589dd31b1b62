/*
 * Mutable holder of a Drawable and a title string. Neither is set at construction, and both
 * getters may return null.
 */
package com.zaltelin.centralbank.dashboard.model;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

/**
 * Fields are written only through the setters; nothing validates or copies the values passed in.
 */
public final class BillPayment {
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
