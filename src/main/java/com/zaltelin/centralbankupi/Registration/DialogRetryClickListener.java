/*
 * On a dialog button press, rebinds the fragment's views and then redraws the PIN dots, so the pad
 * reappears reflecting the current entry.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class DialogRetryClickListener implements DialogInterface.OnClickListener {
    private final PinHandlerFragment f;

    DialogRetryClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        f.bindViews();
        f.updatePinDots();
    }
}
