/*
 * Copies the row's gstConsent checkbox state into the notification fragment's consentFlag as "Y"
 * or "N" on each click; the adapter's actionHandler must be an UpiNotificationFragment, or the
 * cast throws ClassCastException.
 */
package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.UpiNotificationFragment;

class CheckedClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public CheckedClickListener(NotificationAdapter.NotificationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean isChecked = holder.gstConsent.isChecked();
        ((UpiNotificationFragment) holder.adapter.actionHandler).consentFlag = isChecked ? "Y" : "N";
    }
}
