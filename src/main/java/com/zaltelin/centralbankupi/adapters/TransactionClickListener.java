package com.zaltelin.centralbankupi.adapters;

import android.view.View;

/**
 * Forwards a row tap to the adapter's OnTransactionClickListener with the holder's current adapter
 * position.
 */
class TransactionClickListener implements View.OnClickListener{
    public final TransactionAdapter adapter;
    public final TransactionViewHolder holder;

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter on each click, so one set after binding still
        // receives taps, and a null listener drops the tap.
        TransactionAdapter.OnTransactionClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(this.holder.getAdapterPosition());
        }
    }

    public TransactionClickListener(TransactionAdapter adapter,
                                    TransactionViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }
}
