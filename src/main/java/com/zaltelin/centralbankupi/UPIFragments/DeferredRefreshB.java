/*
 * Runnable holding a MandateRejectConfirmListener; running it makes that listener's
 * UpiNotificationFragment call requestNotifications again.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import java.util.ArrayList;

class DeferredRefreshB implements Runnable {
    public final MandateRejectConfirmListener owner;

    public DeferredRefreshB(MandateRejectConfirmListener mandateRejectConfirmListener) {
        this.owner = mandateRejectConfirmListener;
    }

    @Override
    public final void run() {
        UpiNotificationFragment upiNotificationFragment = this.owner.owner;
        ArrayList notifications = UpiNotificationFragment.notificationList;
        upiNotificationFragment.requestNotifications();
    }
}
