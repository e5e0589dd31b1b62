/*
 * Holds one point row for DropoffAdapter, and its radio button and content area both select that
 * row. A click checks the clicked DropoffModel, redraws the list, and passes the position, the
 * model and the adapter's selectedPickup to the adapter's listener.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.bus.model.DropoffModel;

import java.util.ArrayList;

public class DropoffViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BusPointRowBinding binding;
    public final DropoffAdapter adapter;

    public DropoffViewHolder(@NonNull DropoffAdapter adapter, BusPointRowBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;

        binding.radioPlaceSelected.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.radioPlaceSelected || v == binding.contentLayout) {
            // NO_POSITION means the row no longer maps to an item, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            DropoffModel clicked = (DropoffModel) adapter.items.get(position);
            // Every model, the clicked one included, is unchecked before the clicked one is
            // checked again.
            for (DropoffModel m : (ArrayList<DropoffModel>) adapter.items) {
                m.setChecked(false);
            }
            clicked.setChecked(true);
            adapter.notifyDataSetChanged();
            adapter.listener.onDropoffSelected(position, clicked, adapter.selectedPickup);
        }
    }
}
