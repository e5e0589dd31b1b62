/*
 * Shows flight stop filter options as rows in a RecyclerView. Each row shows a stop count label
 * and a cost in the "Rs" currency. A row's selected state, read from its FlightFilteredStopsModel,
 * sets both the background state and the text colour. onCreateViewHolder inflates a
 * StopFilterRowBinding and wraps it in an OfferViewHolder, and onBindViewHolder relies on that
 * type.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

import unnamed.UiHelpers;

/**
 * The list holds FlightFilteredStopsModel items, and each bind casts them back to that type.
 */
public final class FlightStopsAdapter2 extends RecyclerView.Adapter {

    public final AppCompatActivity activity;
    public final ArrayList items;
    public final FlightDetailsFragment listener;

    public int selectedPosition = -1;

    public FlightStopsAdapter2(AppCompatActivity activity, ArrayList items, FlightDetailsFragment listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, so they are always OfferViewHolder.
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;

        String heading = ((FlightFilteredStopsModel) items.get(position)).getHeading();
        // The heading is a stop count as text: "0" shows "Non-Stop", "1" shows "1 Stop" and "2"
        // shows "2 Stops".
        if (!heading.equalsIgnoreCase("0")) {
            if (heading.equalsIgnoreCase("1")) {
                offerViewHolder.binding.title.setText(heading + " Stop");
            } else {
                offerViewHolder.binding.title.setText(heading + " Stops");
            }
        } else {

            offerViewHolder.binding.title.setText("Non-Stop");
        }


        double cost = ((FlightFilteredStopsModel) items.get(position)).getCost();
        // The cost is cut to an int before formatting. For example, 4599.75 is formatted as 4599,
        // with the fraction dropped rather than rounded.
        offerViewHolder.binding.cost.setText(activity.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) cost));

        // Both branches set pressed, selected and both text colours, so a recycled holder never
        // keeps the state of the row it showed before.
        if (((FlightFilteredStopsModel) items.get(position)).isSelected()) {
            offerViewHolder.binding.viewBackground.setPressed(true);
            offerViewHolder.binding.viewBackground.setSelected(true);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_white, offerViewHolder.binding.title);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_white, offerViewHolder.binding.cost);
        } else {
            offerViewHolder.binding.viewBackground.setPressed(false);
            offerViewHolder.binding.viewBackground.setSelected(false);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_aqua_color, offerViewHolder.binding.title);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_aqua_color, offerViewHolder.binding.cost);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StopFilterRowBinding binding = StopFilterRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new OfferViewHolder(this, binding);
    }
}
