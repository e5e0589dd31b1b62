/*
 * Forwards a click on a row's more icon to the adapter's OnItemClickListener, passing that row's
 * data item and position; nothing happens while no listener is set.
 */
package com.zaltelin.centralbankupi.upinumber.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
    public final UpiNumberAdapter adapter;
    public final UpiNumberViewHolder holder;

    public ItemClickListener(UpiNumberAdapter upiNumberAdapter, UpiNumberViewHolder holder) {
        this.adapter = upiNumberAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.itemClickListener != null) {
            int position = holder.getAdapterPosition();
            // getAdapterPosition is negative (NO_POSITION) while a row is being removed or not yet
            // laid out, so the click is dropped rather than indexing items.
            if (position < 0) {
                return;
            }
            adapter.itemClickListener.onItemClick(adapter.items.get(position), position);
        }
    }
}
