/*
 * Mutable row holding a title, a Drawable and a description, all nullable. Unlike the other
 * dashboard holders it has two constructors: one fills title and image, and the other fills
 * nothing. The description is never set by either constructor, so it is always null until
 * setDescription is called.
 */
package com.zaltelin.centralbank.dashboard.model;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public final class Settings {
   @Nullable
   private String title;
   @Nullable
   private Drawable image;
   @Nullable
   private String description;

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(@Nullable String description) {
      this.description = description;
   }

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

   /**
    * Leaves description null; callers that need one must call setDescription afterwards.
    */
   public Settings(@Nullable String title, @Nullable Drawable image) {
      this.title = title;
      this.image = image;
   }

   /**
    * Leaves all three fields null, so every value must come through the setters.
    */
   public Settings() {
   }
}
