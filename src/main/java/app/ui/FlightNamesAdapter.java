/*
 * Lists flights in a RecyclerView, one row per FlightNamesModel showing the airline name and a
 * formatted price. Each row is built from a layout whose two text views are looked up when the row
 * is created and then wrapped in a holder. Binding fills the texts and colours them to mark the
 * row at selectedPosition. It also hands row clicks to a FilterClickListener that receives this
 * adapter, the position and the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.FlightNamesModel;

import java.util.ArrayList;

import unnamed.UiHelpers;

public final class FlightNamesAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * A raw list whose elements are cast to FlightNamesModel on bind. Any other element type
     * throws ClassCastException there.
     */
    public final ArrayList flights;
    public final FlightResultsFragment listener;
    /**
     * -1 means no row is selected, since no valid position is negative.
     */
    public int selectedPosition = -1;

    public FlightNamesAdapter(AppCompatActivity activity, ArrayList items, FlightResultsFragment listener) {
        this.activity = activity;
        this.flights = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.flights.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent; RecyclerView attaches it itself.
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_row_all_flights, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // id tracks the lookup in progress, so the exception below names the view that was
        // missing.
        int id = R.id.txtAirlineName;
        CustomTextView airlineName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txtAirlineName);
        if (airlineName != null) {
            id = R.id.txtAirlinePrice;
            CustomTextView airlinePrice = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txtAirlinePrice);
            if (airlinePrice != null) {
                DealItemBinding itemBinding = new DealItemBinding(layout, layout, airlineName, airlinePrice);
                return new OfferCardViewHolder(itemBinding);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder item, final int position) {
        OfferCardViewHolder holderCard = (OfferCardViewHolder) item;
        // intValue drops any fractional part before formatting, so a cost of 4599.75 shows as
        // 4599.
        int price = ((FlightNamesModel) this.flights.get(position)).getmFlightCost().intValue();
        holderCard.binding.txtAirlineName.setText(((FlightNamesModel) this.flights.get(position)).getmFlightName());
        holderCard.binding.txtAirlinePrice.setText(activity.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter(price));

        // Every bind sets both text colours and the background. A recycled holder therefore never
        // keeps the look of the row it showed before.
        if (selectedPosition == position) {
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_app_color, holderCard.binding.txtAirlineName);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_app_color, holderCard.binding.txtAirlinePrice);
            holderCard.binding.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_white));
        } else {
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_tertiary_text_color, holderCard.binding.txtAirlineName);
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_tertiary_text_color, holderCard.binding.txtAirlinePrice);
            holderCard.binding.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_white));
        }

        // The position is captured when the row is bound, so a click reports the index this row
        // had at that moment.
        holderCard.binding.rowLayout.setOnClickListener(new FilterClickListener(this, position, holderCard));
    }
}
