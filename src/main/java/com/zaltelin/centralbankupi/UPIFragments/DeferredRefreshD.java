/*
 * Runnable holding a SpamConfirmListener; running it makes that listener's UpiNotificationFragment
 * call requestNotifications again.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import java.util.ArrayList;

class DeferredRefreshD implements Runnable {
    public final SpamConfirmListener owner;

    public DeferredRefreshD(SpamConfirmListener spamConfirmListener) {
        this.owner = spamConfirmListener;
    }

    @Override
    public final void run() {
        UpiNotificationFragment upiNotificationFragment = this.owner.owner;
        ArrayList notifications = UpiNotificationFragment.notificationList;
        upiNotificationFragment.requestNotifications();
    }
}
