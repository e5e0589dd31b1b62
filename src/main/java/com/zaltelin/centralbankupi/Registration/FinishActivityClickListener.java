/*
 * On a dialog button press, finishes the whole activity hosting the fragment rather than just the
 * dialog.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private final PinHandlerFragment f;

    FinishActivityClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        f.getActivity().finish();
    }
}
