package com.zaltelin.centralbankupi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;

/**
 * Caches the container, status icon, title and amount views of a transaction_list row for
 * TransactionAdapter to fill. It reuses the payment row IDs cl_main, ivPaymentIcon and
 * tvPaymentTitle, and adds tv_amount.
 */
public class TransactionViewHolder extends RecyclerView.ViewHolder{


    public final TextView amountView;
    public final ConstraintLayout container;
    public final ImageView statusIcon;
    public final TextView titleView;

    public TransactionViewHolder(final View view) {
        super(view);
        this.container = view.findViewById(R.id.cl_main);
        this.statusIcon = view.findViewById(R.id.ivPaymentIcon);
        this.titleView = view.findViewById(R.id.tvPaymentTitle);
        this.amountView = view.findViewById(R.id.tv_amount);
    }
}
