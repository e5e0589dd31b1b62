/*
 * Stops a notification row's three right-side views from taking clicks while the row is being
 * swiped. onSwipeStart disables all three, and onSwipeStateChanged enables them again only when
 * the new state is 1 or 2.
 */
package com.zaltelin.centralbankupi.adapters;

import com.zaltelin.centralbankupi.Utils.SwipeLayout;

class SwipeStateHandler implements SwipeLayout.SwipeListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public SwipeStateHandler(NotificationAdapter.NotificationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSwipeStateChanged(int state) {
        // Re-enable the row buttons once the swipe settles in state 2 or 1
        if (state == 2 || state == 1) {
            // Any other state leaves them as they were, so after a swipe starts they stay disabled
            // until state 1 or 2 is reported.
            holder.rightView1.setClickable(true);
            holder.rightView1.setEnabled(true);
            holder.rightView2.setClickable(true);
            holder.rightView2.setEnabled(true);
            holder.rightView3.setClickable(true);
            holder.rightView3.setEnabled(true);
        }
    }

    @Override
    public void onSwipeStart() {
        // Both clickable and enabled are cleared so the views neither take taps nor show an
        // enabled look during the drag.
        holder.rightView1.setClickable(false);
        holder.rightView1.setEnabled(false);
        holder.rightView2.setClickable(false);
        holder.rightView2.setEnabled(false);
        holder.rightView3.setClickable(false);
        holder.rightView3.setEnabled(false);
    }
}
