/*
 * Shows a list of airlines as checkable filter rows. Each row shows the flight name, a cost with a
 * currency prefix, a logo and a checkbox mirroring the model's selected flag. onCreateViewHolder
 * looks up each child view by hand and bundles them into an AirlineItemBinding held by
 * OfferViewHolder9. onBindViewHolder fills that binding from the FlightNamesModel at the row's
 * position and hands checkbox clicks to a FlightSelectionListener that receives the adapter and
 * position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.FlightNamesModel;

import java.util.ArrayList;

public final class AirlineFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; every element is cast to FlightNamesModel when bound, so any other type fails with
     * ClassCastException.
     */
    public final ArrayList flights;
    public final AppCompatActivity activity;

    public AirlineFilterAdapter(AppCompatActivity activity, ArrayList flights) {
        this.flights = flights;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_row_filter_airline, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first view not
        // found. If the checkbox exists but img_airline does not, the message names img_airline.
        int missingId = R.id.chck_airline_name;
        AppCompatCheckBox chckAirlineName = ViewBindings.findChildViewById(view, R.id.chck_airline_name);
        if (chckAirlineName != null) {
            missingId = R.id.img_airline;
            CustomImageView imgAirline = ViewBindings.findChildViewById(view, R.id.img_airline);
            if (imgAirline != null) {
                missingId = R.id.txt_airline_cost;
                CustomTextView txtAirlineCost = ViewBindings.findChildViewById(view, R.id.txt_airline_cost);
                if (txtAirlineCost != null) {
                    missingId = R.id.txt_airline_name;
                    CustomTextView txtAirlineName = ViewBindings.findChildViewById(view, R.id.txt_airline_name);
                    if (txtAirlineName != null) {
                        AirlineItemBinding binding = new AirlineItemBinding((ConstraintLayout) view, chckAirlineName,
                                imgAirline, txtAirlineCost, txtAirlineName);
                        return new OfferViewHolder9(binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder9 viewHolder = (OfferViewHolder9) holder;
        viewHolder.binding.txtAirlineName.setText(((FlightNamesModel) this.flights.get(position)).getmFlightName());
        // The cost is cut to an int before formatting, so a cost of 4599.75 is shown from 4599.
        viewHolder.binding.txtAirlineCost.setText(this.activity.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter(((FlightNamesModel) this.flights.get(position)).getmFlightCost().intValue()));
        // The logo URL is built from the flight code, so code "XY" loads AirlineLogos/XY.gif.
        viewHolder.binding.imgAirline.loadImage(this.activity, "https://media.cdn.example/AirlineLogos/" + ((FlightNamesModel) this.flights.get(position)).getmFlightCode() + ".gif");
        viewHolder.binding.chckAirlineName.setChecked(((FlightNamesModel) this.flights.get(position)).isSelected());
        // The tag holds the row's model object itself, alongside the checked state set above.
        viewHolder.binding.chckAirlineName.setTag(this.flights.get(position));
        // A new listener is attached on every bind, so a recycled row carries the position it was
        // last bound to.
        viewHolder.binding.chckAirlineName.setOnClickListener(new FlightSelectionListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.flights.size();
    }
}
