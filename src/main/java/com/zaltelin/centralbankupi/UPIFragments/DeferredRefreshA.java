/*
 * Runnable holding a RejectConfirmListener; running it makes that listener's
 * UpiNotificationFragment call requestNotifications again.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import java.util.ArrayList;

class DeferredRefreshA implements Runnable {
    public final RejectConfirmListener owner;

    public DeferredRefreshA(RejectConfirmListener rejectConfirmListener) {
        this.owner = rejectConfirmListener;
    }

    @Override
    public final void run() {
        UpiNotificationFragment upiNotificationFragment = this.owner.owner;
        ArrayList notifications = UpiNotificationFragment.notificationList;
        upiNotificationFragment.requestNotifications();
    }
}
