/*
 * Handles the OK button of the alert shown after a successful block request by posting a
 * DeferredRefreshC, built with this listener, to a Handler, so that work runs after the click
 * returns.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.os.Handler;

class BlockConfirmListener implements DialogInterface.OnClickListener {
    public final UpiNotificationFragment owner;

    public BlockConfirmListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Handler().post(new DeferredRefreshC(this));
    }
}
