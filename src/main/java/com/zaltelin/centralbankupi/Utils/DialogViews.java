/*
 * Groups a dialog with its title and message views; the constructor leaves all three null.
 */
package com.zaltelin.centralbankupi.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class DialogViews {
    public Dialog dialog;
    public TextView titleView;
    public TextView messageView;

    public DialogViews(Activity context){
    }
}
