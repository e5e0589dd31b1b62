/*
 * Dialog button handler that calls the fragment's static openPlayStore helper with the fragment it
 * holds; the dialog itself isn't touched.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class PlayStoreDialogClickListener implements DialogInterface.OnClickListener {
    private final PinHandlerFragment f;

    PlayStoreDialogClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PinHandlerFragment.openPlayStore(f);
    }
}
