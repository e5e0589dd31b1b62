/*
 * Mutable label and icon pair, set through the setters or directly through the public fields.
 */
package com.zaltelin.centralbankupi.model;

import android.graphics.drawable.Drawable;

public class AppItem {

    public String label;
    public Drawable icon;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
