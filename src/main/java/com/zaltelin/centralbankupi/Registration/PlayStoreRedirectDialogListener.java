/*
 * When a dialog button is pressed, passes its stored fragment to PinHandlerFragment.openPlayStore
 * and does nothing else.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class PlayStoreRedirectDialogListener implements DialogInterface.OnClickListener {
    private final PinHandlerFragment f;

    PlayStoreRedirectDialogListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PinHandlerFragment.openPlayStore(f);
    }
}
