/*
 * Handles the back key on the PIN pad after a 100 ms vibration. In the confirm stage it clears
 * only the confirmation entry and restores the confirm prompt; otherwise it has the fragment reset
 * the whole PIN entry.
 */
package com.zaltelin.centralbankupi.Registration;

import android.view.View;

import com.zaltelin.CentralBank.R;

class BackButtonClickListener implements View.OnClickListener {
    private final PinHandlerFragment f;

    BackButtonClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        f.vibrator.vibrate(100);
        if (f.confirmStage) {
            f.confirmMpinInput = "";
            f.pinLabel.setText(f.getResources().getString(R.string.lbl_confirm_apppass));
            f.updatePinDots();
        } else {
            f.resetPinEntry();
        }
    }
}
