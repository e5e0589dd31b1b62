/*
 * Runnable holding a BlockConfirmListener; running it makes that listener's
 * UpiNotificationFragment call requestNotifications again.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import java.util.ArrayList;

class DeferredRefreshC implements Runnable {
    public final BlockConfirmListener owner;

    public DeferredRefreshC(BlockConfirmListener blockConfirmListener) {
        this.owner = blockConfirmListener;
    }

    @Override
    public final void run() {
        UpiNotificationFragment upiNotificationFragment = this.owner.owner;
        ArrayList notifications = UpiNotificationFragment.notificationList;
        upiNotificationFragment.requestNotifications();
    }
}
