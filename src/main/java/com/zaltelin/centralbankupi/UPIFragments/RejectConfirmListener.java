/*
 * Handles the OK button of the alert shown after a collect request is rejected successfully,
 * posting a DeferredRefreshA built with this listener to a Handler.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.os.Handler;

class RejectConfirmListener implements DialogInterface.OnClickListener {
    public final UpiNotificationFragment owner;

    public RejectConfirmListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Handler().post(new DeferredRefreshA(this));
    }
}
