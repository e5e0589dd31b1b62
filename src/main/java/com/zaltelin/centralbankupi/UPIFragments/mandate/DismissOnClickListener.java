/*
 * Dialog button listener that, for any button, defers closing by posting a DismissAlertTask for
 * the clicked dialog.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Handler;

class DismissOnClickListener implements DialogInterface.OnClickListener {

    public DismissOnClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int btnNo) {
        // new Handler() binds to the current thread's Looper, and click callbacks arrive on the
        // main thread, so the dismiss runs there once this click returns.
        new Handler().post(new DismissAlertTask(dialog));
    }
}
