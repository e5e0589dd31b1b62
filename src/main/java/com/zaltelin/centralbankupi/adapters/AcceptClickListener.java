/*
 * Reports an accept action: on click, passes the row's current adapter position and "ACCEPT" to
 * the adapter's result callback.
 */
package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class AcceptClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder holder;

    public AcceptClickListener(NotificationAdapter.NotificationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Rows being removed or not yet laid out have no position, so their clicks are dropped.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            holder.adapter.requestListener.onResult(holder.getAdapterPosition(), "ACCEPT");
        }
    }
}
