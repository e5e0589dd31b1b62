/*
 * Fills a RecyclerView with one row per BusModel in the list it was given, showing route, times,
 * duration, operator, features, fare and points. onCreateViewHolder inflates the row layout,
 * checks every required child view and wraps the found text views in an ItemBinding held by a
 * ClickableViewHolder4. onBindViewHolder then fills those views from the bus at that position. The
 * activity supplies the currency and points strings and the point rate. The four feature-text
 * fields are scratch state that all rows share.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.BusModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

public final class BusDetailsAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    public final BusDetailListFragment listener;
    public final ArrayList<BusModel> buses;
    /**
     * Every bind overwrites all four scratch fields before building the feature line, so no value
     * carries over from one row to the next.
     */
    public String acLabel = "";
    public String seating = "";
    public String make = "";
    public String axle = "";

    public BusDetailsAdapter(AppCompatActivity activity, ArrayList<BusModel> buses, BusDetailListFragment listener) {
        this.activity = activity;
        this.buses = buses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_row_bus_detail_list, parent, false);
        // missingId always holds the id being checked, so when a lookup returns null the exception
        // below names exactly that view; for example, if txt_bus_name is absent the message ends
        // with its resource name.
        int missingId = R.id.imgbackward;
        if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.imgbackward) != null) {
            missingId = R.id.imgforward;
            if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.imgforward) != null) {
                missingId = R.id.main_layout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main_layout) != null) {
                    missingId = R.id.txt_arrivalCity;
                    CustomTextView arrivalCity = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_arrivalCity);
                    if (arrivalCity != null) {
                        missingId = R.id.txt_arrival_time;
                        if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_arrival_time) != null) {
                            missingId = R.id.txt_bus_feature;
                            CustomTextView busFeature = (CustomTextView) ViewBindings.findChildViewById(view,
                                    R.id.txt_bus_feature);
                            if (busFeature != null) {
                                missingId = R.id.txt_bus_name;
                                CustomTextView busName = (CustomTextView) ViewBindings.findChildViewById(view,
                                        R.id.txt_bus_name);
                                if (busName != null) {
                                    missingId = R.id.txt_bus_point;
                                    CustomTextView busPoint = (CustomTextView) ViewBindings.findChildViewById(view,
                                            R.id.txt_bus_point);
                                    if (busPoint != null) {
                                        missingId = R.id.txt_bus_price;
                                        CustomTextView busPrice = (CustomTextView) ViewBindings.findChildViewById(view,
                                                R.id.txt_bus_price);
                                        if (busPrice != null) {
                                            missingId = R.id.txt_departureCity;
                                            CustomTextView departureCity = (CustomTextView) ViewBindings.findChildViewById(view,
                                                    R.id.txt_departureCity);
                                            if (departureCity != null) {
                                                missingId = R.id.txt_departure_time;
                                                CustomTextView departureTime = (CustomTextView) ViewBindings.findChildViewById(view,
                                                        R.id.txt_departure_time);
                                                if (departureTime != null) {
                                                    missingId = R.id.txt_total_duration;
                                                    CustomTextView totalDuration = (CustomTextView) ViewBindings.findChildViewById(view,
                                                            R.id.txt_total_duration);
                                                    if (totalDuration != null) {
                                                        missingId = R.id.view;
                                                        if ((CustomImageView) ViewBindings.findChildViewById(view,
                                                                R.id.view) != null) {
                                                            // Reached only when all 13 lookups succeed; the two
                                                            // arrow images, main_layout, txt_arrival_time and
                                                            // view are checked for presence but not stored in
                                                            // the binding.
                                                            ItemBinding binding = new ItemBinding((ConstraintLayout) view,
                                                                    arrivalCity, busFeature, busName, busPoint, busPrice,
                                                                    departureCity, departureTime, totalDuration);
                                                            return new ClickableViewHolder4(this, binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup drops out of the nested ifs to here, so a layout mismatch fails at
        // once with the missing view's name instead of a later null dereference.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder returning only ClickableViewHolder4 instances.
        ItemBinding binding = ((ClickableViewHolder4) viewHolder).binding;
        // Each bus needs at least one pickup, and the first one names the departure city; an empty
        // list throws IndexOutOfBoundsException.
        binding.txtDepartureCity.setText(buses.get(position).getPickups().get(0).getName());
        // A departure time that fails to parse clears the text the recycled row already had.
        try {
            binding.txtDepartureTime.setText(DateTimeUtils.formatTime12h(buses.get(position).getDepartureTime()));
        } catch (ParseException e) {
            binding.txtDepartureTime.setText("");
        }
        // Duration must be in hours:minutes form; for example, 05:30 is shown as 05h 30m.
        binding.txtTotalDuration.setText(DateTimeUtils.formatDuration(buses.get(position).getDuration()));
        binding.txtArrivalCity.setText(buses.get(position).getDropoffs().get(0).getName());
        // ItemBinding was not given the arrival-time view, so it is looked up from the row on each
        // bind; a parse failure blanks it, as for departure time.
        CustomTextView arrivalTime = viewHolder.itemView.findViewById(R.id.txt_arrival_time);
        try {
            arrivalTime.setText(DateTimeUtils.formatTime12h(buses.get(position).getArrivalTime()));
        } catch (ParseException e) {
            arrivalTime.setText("");
        }
        binding.txtBusName.setText(buses.get(position).getCompanyName());
        // A/C rows get the label with its trailing comma; other rows get an empty label.
        if (!buses.get(position).getBusType().isAc()) {
            acLabel = "";
        } else {
            acLabel = "A/C,";
        }
        seating = buses.get(position).getBusType().getSeating();
        // The literal text null, in any letter case, counts as a missing value and is shown blank.
        if (seating.equalsIgnoreCase("null")) {
            seating = "";
        }
        make = buses.get(position).getBusType().getMake();
        if (make.equalsIgnoreCase("null")) {
            make = "";
        }
        if (buses.get(position).getBusType().getAxel().equalsIgnoreCase("null")) {
        }
        // Axle follows the same rule as seating and make: the text null becomes empty below.
        axle = buses.get(position).getBusType().getAxel();

        if (axle.equalsIgnoreCase("null")) {
            axle = "";
        }
        // Example: A/C true, seating Sleeper, make null and axle Multi give "A/C, Sleeper,  ,
        // Multi", because blanked parts keep their separators.
        binding.txtBusFeature.setText(acLabel + " " + seating + ",  " + make + ",  " + axle);
        // Only the first base fare is shown, so the list must not be empty.
        double amount = buses.get(position).getBusStatus().getBaseFares().get(0);
        // The int cast truncates, so a fare of 499.75 shows as 499 after the currency string.
        binding.txtBusPrice.setText(activity.getString(R.string.elite_sdk_Rs) + " " + (int) amount);
        // Points use the untruncated fare and the rate looked up for a fixed identifier, then are
        // truncated to int before formatting.
        int point = (int) Utils.getPointForAmount(amount, Utils.getPointRate(activity, "df7691da-282f-11e8-931f-00155dc905b9"));
        binding.txtBusPoint.setText(Utils.priceFormatter(point) + " " + activity.getString(R.string.elite_sdk_pts));
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which is held by reference rather than copied.
        return buses.size();
    }
}
