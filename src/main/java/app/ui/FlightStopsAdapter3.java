/*
 * Shows a list of flight stop filter rows, each with a heading and a timings line, and highlights
 * the rows whose model reports departure selected. Highlighting is derived from each model on
 * every bind, so the adapter keeps no selection of its own beyond a position field that starts at
 * -1. The activity supplies colours and the filter fragment is held as a listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.bus.model.FlightFilteredStopsModel;

import java.util.ArrayList;

import unnamed.UiHelpers;

public final class FlightStopsAdapter3 extends RecyclerView.Adapter {
    /**
     * Set to -1 in the constructor, a value no adapter position can have.
     */
    public int selectedPosition;
    public final AppCompatActivity activity;
    public final ArrayList stops;
    public final BusFilterFragment listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StopFilterRowBinding binding = StopFilterRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ListItemViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
        holder.item.txtTime.setText(((FlightFilteredStopsModel) this.stops.get(position)).getHeading());
        StopFilterRowBinding binding = holder.item;
        binding.txtTimeValue.setText(((FlightFilteredStopsModel) this.stops.get(position)).getTimings());
        // Both branches set pressed, selected and both text colours, so a recycled row always
        // drops the previous item's highlight: selected rows get white text, others aqua.
        if (((FlightFilteredStopsModel) this.stops.get(position)).isDepartureSelected()) {
            binding.layoutMainStop.setPressed(true);
            binding.layoutMainStop.setSelected(true);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_white, binding.txtTime);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_white, binding.txtTimeValue);
        } else {
            binding.layoutMainStop.setPressed(false);
            binding.layoutMainStop.setSelected(false);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_aqua_color, binding.txtTime);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_aqua_color, binding.txtTimeValue);
        }
    }

    @Override
    public final int getItemCount() {
        return this.stops.size();
    }

    public FlightStopsAdapter3(AppCompatActivity activity, ArrayList stops, BusFilterFragment listener) {
        this.selectedPosition = -1;

        this.activity = activity;
        this.stops = stops;
        this.listener = listener;
    }
}
