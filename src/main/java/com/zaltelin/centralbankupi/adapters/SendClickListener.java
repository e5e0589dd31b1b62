package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a send tap on a favourites row to the adapter's UpiResultCallback, passing the row's
 * current adapter position and the action word SEND.
 */
class SendClickListener implements View.OnClickListener {
    public final FavouriteAdapter.FavouriteViewHolder holder;

    @Override
    public void onClick(View v) {
        // A holder not bound to an adapter position drops the tap.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The position is read at tap time, not bind time, so it reflects any moves since
            // binding.
            holder.adapter.callback.onResult(holder.getAdapterPosition(),"SEND");
        }
    }

    public SendClickListener(FavouriteAdapter.FavouriteViewHolder holder){
        this.holder=holder;
    }
}
