/*
 * Shows AppItem entries as payment rows with a label and an icon drawable, each held in a
 * PaymentViewHolder. A tap on a row's container goes to MenuClickListener, which receives this
 * adapter and the holder. The PlaceholderInterface passed in is kept in a public field alongside
 * the list.
 */
package com.zaltelin.centralbankupi.adapters;

import app.ui.ViewInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.PlaceholderInterface;
import com.zaltelin.centralbankupi.model.AppItem;

import java.util.ArrayList;


public class PaymentAdapter2 extends RecyclerView.Adapter {
    public final PlaceholderInterface fragment;
    public final ArrayList items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PaymentViewHolder holder2 = (PaymentViewHolder) holder;
        final AppItem item = (AppItem) this.items.get(position);
        holder2.titleView.setText(item.label);

        holder2.iconView.setImageDrawable(item.icon);

        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // item.
        holder2.container.setOnClickListener(new MenuClickListener(this,holder2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new PaymentViewHolder(ViewInflater.inflateLayout(parent, R.layout.payment_list, parent, false));
    }



    /**
     * Both arguments are stored by reference, so later changes to the list appear once the adapter
     * is notified.
     */
    public PaymentAdapter2(ArrayList items, PlaceholderInterface fragment) {
        this.items=items;
        this.fragment=fragment;
    }

}
