package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a remove or unblock tap on a favourites row to the adapter's UpiResultCallback, passing
 * the row's current adapter position and the action word REMOVE.
 */
class RemoveClickListener implements View.OnClickListener {
    public final FavouriteAdapter.FavouriteViewHolder holder;

    @Override
    public void onClick(View v) {
        // A holder not bound to an adapter position drops the tap.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The same callback serves send, receive and remove, and only the action word tells
            // them apart.
            holder.adapter.callback.onResult(holder.getAdapterPosition(),"REMOVE");
        }
    }

    public RemoveClickListener(FavouriteAdapter.FavouriteViewHolder holder){
        this.holder=holder;
    }
}
