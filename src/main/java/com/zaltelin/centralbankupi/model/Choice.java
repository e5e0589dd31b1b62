/*
 * Label with a selected flag, both set by the constructor and still publicly mutable.
 */
package com.zaltelin.centralbankupi.model;

public class Choice {

    public String label = null;
    public boolean selected;

    public Choice(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
