/*
 * On a dialog button press, rebuilds the fragment's view bindings first and then redraws the PIN
 * dots from the current entry, so the redraw works on bound views.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class PinResetDialogClickListener implements DialogInterface.OnClickListener {
    private final PinHandlerFragment f;

    PinResetDialogClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        f.bindViews();
        f.updatePinDots();
    }
}
