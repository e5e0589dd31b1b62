/*
 * Reports a snooze action by handing the row's current position and "SNOOZE" to the adapter's
 * result callback.
 */
package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SnoozeClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public SnoozeClickListener(NotificationAdapter.NotificationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A holder detached from the adapter reports NO_POSITION, and its click is dropped.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            holder.adapter.requestListener.onResult(holder.getAdapterPosition(), "SNOOZE");
        }
    }
}
