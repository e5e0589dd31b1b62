/*
 * Handles the OK button of the alert shown after a request is marked as spam, posting a
 * DeferredRefreshD built with this listener to a Handler.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.os.Handler;

class SpamConfirmListener implements DialogInterface.OnClickListener {
    public final UpiNotificationFragment owner;

    public SpamConfirmListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Handler().post(new DeferredRefreshD(this));
    }
}
