package com.zaltelin.centralbankupi.UPIFragments;

import java.util.ArrayList;

/**
 * Reloads the notification list through the fragment that owns the reject confirmation listener.
 */
class DeferredRefreshA implements Runnable {
    public final UpiNotificationFragment.RejectConfirmListener owner;

    public DeferredRefreshA(UpiNotificationFragment.RejectConfirmListener rejectConfirmListener) {
        this.owner = rejectConfirmListener;
    }

    @Override
    public final void run() {
        UpiNotificationFragment upiNotificationFragment = this.owner.owner;
        ArrayList notifications = UpiNotificationFragment.notificationList;
        upiNotificationFragment.requestNotifications();
    }
}
