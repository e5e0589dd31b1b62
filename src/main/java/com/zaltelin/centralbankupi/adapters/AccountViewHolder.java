/*
 * Holds one account row's text views, radio button and container so recycled rows avoid repeated
 * lookups.
 */
package com.zaltelin.centralbankupi.adapters;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class AccountViewHolder {
    public TextView name, accountNumber, ifscCode, accountType, transactionNote;
    public RadioButton radioButton;
    public LinearLayout container;
}
