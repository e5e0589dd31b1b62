// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description label,
// drawn in its lower right corner while enabled.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    private String text = "Description Label";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }
}
