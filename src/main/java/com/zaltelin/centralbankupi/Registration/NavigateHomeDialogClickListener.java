/*
 * Dialog button handler that calls the fragment's static openDashboard helper with the fragment it
 * was built with; it holds no other state.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class NavigateHomeDialogClickListener implements DialogInterface.OnClickListener {
    private final PinHandlerFragment f;

    NavigateHomeDialogClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PinHandlerFragment.openDashboard(f);
    }
}
