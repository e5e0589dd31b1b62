package com.zaltelin.centralbankupi.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

import com.github.galnenor.imageletter.MaterialLetterIcon;

/**
 * Plain holder of row views, with no behaviour of its own: a letter icon, a check box and six text
 * views, each null until assigned.
 */
public class ItemViews {
    public MaterialLetterIcon letterIcon;
    public CheckBox checkBox;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView remarkView;
    public TextView statusView;
    public TextView amountView;
}
