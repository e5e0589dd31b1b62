/*
 * Binds one cabin-class row. A tap sets the tapped cabin as the only checked entry in the
 * fragment's shared cabinList, stores its name in flightClass, redraws the list and saves the
 * traveller selection with the current return-tab flag and traveller model. The row's click
 * listener is a ClickRouter built with this holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.flights.model.FlightCabinListModel;

import java.util.ArrayList;

public final class FlightCabinViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CabinRowBinding binding;
    public final CabinListAdapter owner;

    public FlightCabinViewHolder(CabinListAdapter owner, CabinRowBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;

        ClickRouter clickRouter = new ClickRouter(this, 29);

        binding.cabinItem.setOnClickListener(clickRouter);
    }

    @Override
    public void onClick(View v) {
        CabinListAdapter adapter = owner;

        FlightHomeFragment fragment = adapter.selectionListener;
        int adapterPosition = getAdapterPosition();

        if (fragment.cabinList.size() > 0) {
            FlightCabinListModel selected = (FlightCabinListModel) fragment.cabinList.get(adapterPosition);

            // Every entry is unchecked, the selected one included; it is re-checked after the
            // loop, so exactly one ends up checked.
            for (FlightCabinListModel cabinListModel : (ArrayList<FlightCabinListModel>) fragment.cabinList) {
                cabinListModel.setChecked(false);
                fragment.flightClass = selected.getName();
                selected.getCode();
            }

            selected.setChecked(true);

            // All rows are redrawn so the previously checked row also loses its mark.
            fragment.cabinAdapter.notifyDataSetChanged();

            fragment.saveTravellerSelection(fragment.returnTabSelected, fragment.travellerModel, fragment.flightClass);
        }
    }
}
