// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns a drawn value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
