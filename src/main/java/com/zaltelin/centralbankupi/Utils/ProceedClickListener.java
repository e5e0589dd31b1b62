/*
 * Proceed-button handler for a terms dialog: when the checkbox is ticked it calls the listener's
 * onCancel, if one was given, and dismisses the dialog. Otherwise it leaves the dialog open and
 * shows a toast asking the user to accept the terms.
 */
package com.zaltelin.centralbankupi.Utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.zaltelin.CentralBank.R;

class ProceedClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final AppUtils.ConfirmationListener callback;
    public final Dialog dialog;
    public final Context context;


    public ProceedClickListener(CheckBox checkBox, AppUtils.ConfirmationListener callback, Dialog dialog, Context context) {
        this.checkBox = checkBox;
        this.callback = callback;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            if (callback != null) {
                callback.onCancel();
            }
            Log.d("NPCI", "OnClick Proceed");
            dialog.dismiss();
        } else {
            AppUtils.showToast(context, context.getString(R.string.str_please_accept_tnc));
        }
    }
}
