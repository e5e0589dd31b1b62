/*
 * Holds four text views of one row for reuse.
 */
package com.zaltelin.centralbankupi.adapters;

import android.widget.TextView;

public class SummaryViewHolder {
    public TextView firstText, secondText, thirdText, fourthText;
}
