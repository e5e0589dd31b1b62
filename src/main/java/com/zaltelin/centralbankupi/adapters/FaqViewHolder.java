/*
 * Holds a FAQ row's question and answer views so that FaqAdapter2 looks them up only once per
 * inflated row.
 */
package com.zaltelin.centralbankupi.adapters;

import android.widget.TextView;

class FaqViewHolder {
    public TextView question;
    public TextView answer;
}
