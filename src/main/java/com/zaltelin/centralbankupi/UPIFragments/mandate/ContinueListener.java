/*
 * Cancels the given dialog, then opens the collect flow or the mandate flow depending on the
 * scanned QR type.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.AlertDialog;
import android.view.View;

class ContinueListener implements View.OnClickListener {
    private final ParentFragment fragment;
    private final AlertDialog dialog;

    ContinueListener(ParentFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v1) {
        dialog.cancel();
        // The type is matched case-insensitively; any other value just closes the dialog and opens
        // no flow.
        if (fragment.qrPaymentData.qrType.equalsIgnoreCase("collect"))
            fragment.openCollectFlow();
        else if (fragment.qrPaymentData.qrType.equalsIgnoreCase("mandate"))
            fragment.openMandateFlow();
    }
}
