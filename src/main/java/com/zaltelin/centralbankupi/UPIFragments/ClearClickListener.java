/*
 * Handles the clear button by emptying only the buffer of the stage being typed, leaving earlier
 * stages intact. In the current stage it restarts everything, in the new stage it keeps
 * currentPin, and in the confirm stage it keeps newPin and restores the confirmation prompt.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

import com.zaltelin.CentralBank.R;

class ClearClickListener implements View.OnClickListener {

    private final AccountFragment owner;

    public ClearClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        if (!owner.currentPinEntered) {
            owner.resetToCurrentPin();
        } else if (!owner.newPinEntered) {
            owner.resetToNewPin();
        } else {
            owner.confirmPin = "";
            if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                owner.promptView.setText(owner.getResources().getString(R.string.lbl_confirm_apppass));
            else
                owner.promptView.setText(owner.getResources().getString(R.string.lbl_confirm_mpin));
            owner.updateDots();
        }
    }
}
