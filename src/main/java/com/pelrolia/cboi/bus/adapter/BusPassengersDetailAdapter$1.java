/*
 * Click listener that marks a row's passenger male: it tags the holder's gender group "M" and
 * writes gender "M" into the adapter's passenger list at the position captured when the listener
 * was built.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;

public class BusPassengersDetailAdapter$1 implements View.OnClickListener {
    public final BusPassengersDetailAdapter adapter;
    public final BusPassengersDetailAdapter.MyViewHolder holder;
    public final int position;

    public BusPassengersDetailAdapter$1(BusPassengersDetailAdapter adapter, BusPassengersDetailAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.holder.mRggender.setTag("M");
        this.adapter.passengers.get(this.position).setGender("M");
    }
}
