package com.zaltelin.centralbankupi.adapters;

import android.view.View;

/**
 * Reports a tap on the row's send view to the adapter callback, with the tag "SEND".
 */
class SendClickListener implements View.OnClickListener {
    public final FavouriteAdapter.FavouriteViewHolder holder;

    @Override
    public void onClick(View v) {
        // -1 means the holder is not bound to an adapter position, so the tap is dropped.
        if (holder.getAdapterPosition() != -1) {
            holder.adapter.callback.onResult(holder.getAdapterPosition(),"SEND");
        }
    }

    public SendClickListener(FavouriteAdapter.FavouriteViewHolder holder){
        this.holder=holder;
    }
}
