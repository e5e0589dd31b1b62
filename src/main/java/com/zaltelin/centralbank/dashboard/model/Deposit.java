/*
 * Holds a Drawable and a title string, both nullable and both null on creation. Setters overwrite
 * them without any checks.
 */
package com.zaltelin.centralbank.dashboard.model;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

/**
 * Has no constructor of its own, so each instance starts empty and is filled field by field.
 */
public final class Deposit {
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
