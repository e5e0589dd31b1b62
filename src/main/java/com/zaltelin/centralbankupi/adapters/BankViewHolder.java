/*
 * Holds a bank row's name text and image view for reuse.
 */
package com.zaltelin.centralbankupi.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class BankViewHolder {
    public TextView bankName;
    public ImageView bankImage;
}
