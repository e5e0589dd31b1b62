/*
 * Styles an alert dialog's positive and negative buttons with the CBColor color and bold text at
 * the moment the dialog is shown.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;

import com.zaltelin.CentralBank.R;

class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final SendMoneyFragment fragment;
    public final AlertDialog dialog;

    public ButtonColorOnShowListener(SendMoneyFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface d) {
        // This runs in onShow because AlertDialog.getButton returns the buttons only once the
        // dialog has been created. Setting the colour earlier would find no button to style.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.CBColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.CBColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
    }
}
