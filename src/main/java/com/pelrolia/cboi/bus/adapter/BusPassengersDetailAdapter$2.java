/*
 * Click listener that marks a row's passenger female: it tags the female radio button "F" and
 * writes gender "F" into the adapter's passenger list at the position captured when the listener
 * was built.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;

public class BusPassengersDetailAdapter$2 implements View.OnClickListener {
    public final BusPassengersDetailAdapter adapter;
    public final BusPassengersDetailAdapter.MyViewHolder holder;
    public final int position;

    public BusPassengersDetailAdapter$2(BusPassengersDetailAdapter adapter, BusPassengersDetailAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.holder.mRadioFemale.setTag("F");
        this.adapter.passengers.get(this.position).setGender("F");
    }
}
