/*
 * Holds one pickup-point row for PickupAdapter, and its radio button and content area both select
 * that row. A click unchecks every PickupModel in the adapter's list and checks the clicked one.
 * It then redraws the list, tells the adapter's listener, and records the model and its position
 * in static fields of BusPointDialogs.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.bus.model.PickupModel;

import java.util.ArrayList;

public class PickupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BusPointRowBinding binding;
    public final PickupAdapter adapter;

    public PickupViewHolder(@NonNull PickupAdapter adapter, BusPointRowBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;

        binding.radioPlaceSelected.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.radioPlaceSelected || v == binding.contentLayout) {
            int pos = getAdapterPosition();
            // A row that no longer maps to an item ignores the click.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            PickupModel clicked = (PickupModel) adapter.items.get(pos);
            for (PickupModel m : (ArrayList<PickupModel>) adapter.items) {
                m.setChecked(false);
            }
            clicked.setChecked(true);
            adapter.notifyDataSetChanged();
            adapter.listener.onPickupSelected(clicked);
            // Static fields, so the selection is shared through BusPointDialogs after this holder
            // is gone; they are set after the listener has run.
            BusPointDialogs.pickupPoint=clicked;
            BusPointDialogs.pointMode=pos;
        }
    }
}
