/*
 * Turns the receipt's reference into a status check: PAY checks a DR transaction and COLLECT a CR
 * one, matched case-insensitively. A null receipt, a null reference or any other value sends
 * nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.results;

import android.view.View;

/**
 * Click listener for checking transaction status with the server.
 */
class CheckStatusClickListener implements View.OnClickListener {

    private final ReceiptFragment fragment;

    CheckStatusClickListener(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.successData != null && fragment.successData.reference != null) {
            if (fragment.successData.reference.equalsIgnoreCase("PAY")) {
                fragment.checkTransaction("DR");
            } else if (fragment.successData.reference.equalsIgnoreCase("COLLECT")) {
                fragment.checkTransaction("CR");
            }
        }
    }
}
