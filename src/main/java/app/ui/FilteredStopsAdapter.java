/*
 * RecyclerView adapter that shows one row per FlightFilteredStopsModel in stops, with the heading
 * and timings as text and the selected state taken from isDepartureSelected. Rows are created as
 * OfferViewHolder12 over a StopFilterRowBinding. The activity is used only to resolve text
 * colours.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

import unnamed.UiHelpers;

public final class FilteredStopsAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * Raw list; each element is cast to FlightFilteredStopsModel when bound, so any other element
     * type fails with ClassCastException.
     */
    public final ArrayList stops;
    public final FlightDetailsFragment listener;

    public FilteredStopsAdapter(AppCompatActivity activity, ArrayList stops, FlightDetailsFragment listener) {
        this.activity = activity;
        this.stops = stops;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list as it stands, so after changing stops the caller must
        // notify the adapter.
        return stops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder12 h = (OfferViewHolder12) holder;
        h.offerBinding.txtTime.setText(((FlightFilteredStopsModel) stops.get(position)).getHeading());
        h.offerBinding.txtTimeValue.setText(((FlightFilteredStopsModel) stops.get(position)).getTimings());
        // Both branches set pressed, selected and both text colours, so a recycled row never keeps
        // the look of the item it showed before. Selected rows get white text and the others get
        // aqua.
        if (((FlightFilteredStopsModel) stops.get(position)).isDepartureSelected()) {
            h.offerBinding.layoutMainStop.setPressed(true);
            h.offerBinding.layoutMainStop.setSelected(true);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_white, h.offerBinding.txtTime);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_white, h.offerBinding.txtTimeValue);
        } else {
            h.offerBinding.layoutMainStop.setPressed(false);
            h.offerBinding.layoutMainStop.setSelected(false);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_aqua_color, h.offerBinding.txtTime);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_aqua_color, h.offerBinding.txtTimeValue);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new OfferViewHolder12(this, StopFilterRowBinding.inflate(inflater, parent));
    }
}
