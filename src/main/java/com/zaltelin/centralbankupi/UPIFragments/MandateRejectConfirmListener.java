/*
 * Handles the OK button of the alert shown after a mandate is rejected successfully, posting a
 * DeferredRefreshB built with this listener to a Handler so it runs after the click returns.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.os.Handler;

class MandateRejectConfirmListener implements DialogInterface.OnClickListener {
    public final UpiNotificationFragment owner;

    public MandateRejectConfirmListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Handler().post(new DeferredRefreshB(this));
    }
}
