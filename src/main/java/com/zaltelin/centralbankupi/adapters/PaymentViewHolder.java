package com.zaltelin.centralbankupi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;

/**
 * Caches the container, icon and title views of one payment_list row, so binding does not search
 * the view tree each time. The IDs must exist in the inflated layout, or the matching fields stay
 * null.
 */
public class PaymentViewHolder extends RecyclerView.ViewHolder{
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView titleView;

    public PaymentViewHolder(final View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.cl_main);
        this.iconView = itemView.findViewById(R.id.ivPaymentIcon);
        this.titleView = itemView.findViewById(R.id.tvPaymentTitle);
    }
}
