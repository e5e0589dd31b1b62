/*
 * Lets a swipe-down on the notification list reload it through requestNotifications; onResponse
 * stops the refresh spinner when the reply arrives.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UpiNotificationFragment owner;

    public NotificationRefreshListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        owner.requestNotifications();
    }
}
