/*
 * Dialog button listener that, for any button, posts a RefreshDetailsTask to a Handler, so
 * executeMandate runs on the fragment reached through the held ExecuteMandateClickListener after
 * this click returns.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Handler;

class RefreshClickListener implements DialogInterface.OnClickListener {

    public final ExecuteMandateClickListener holder;

    public RefreshClickListener(ExecuteMandateClickListener executeMandateClickListener) {
        this.holder = executeMandateClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int btnNo) {
        new Handler().post(new RefreshDetailsTask(this));
    }
}
