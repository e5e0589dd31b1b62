/*
 * Shows a filterable list of airports, each row reading "name (code)" above a location line. Rows
 * come from an inflated layout that must contain four child views, and they read from
 * filteredItems. filteredItems starts as the very list passed in, the same object as allItems.
 * getFilter hands out a new AirportFilter bound to this adapter.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

public final class AirportListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Both fields start as the same list object, so a change made through one shows through the
     * other until either field is reassigned.
     */
    public ArrayList allItems, filteredItems;
    public final FlightCityListFragment listener;

    public AirportListAdapter(ArrayList items, FlightCityListFragment listener) {
        this.allItems = this.filteredItems = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_row_flight_city_list, parent, false);
        // missingId is moved forward before each lookup. On failure it names the first absent view
        // in the order txtAirportName, txtCityName, txtbusCityName, view.
        int missingId = R.id.txtAirportName;
        CustomTextView airportNameView = ViewBindings.findChildViewById(view, R.id.txtAirportName);
        if (airportNameView != null) {
            missingId = R.id.txtCityName;
            CustomTextView cityNameView = ViewBindings.findChildViewById(view, R.id.txtCityName);
            if (cityNameView != null) {
                missingId = R.id.txtbusCityName;
                // txtbusCityName and view are only checked for presence. The binding keeps just
                // the root and the two name views.
                if (ViewBindings.findChildViewById(view, R.id.txtbusCityName) != null) {
                    missingId = R.id.view;
                    if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                        return new ClickableViewHolder3(
                                this,
                                new AirportItemBinding((ConstraintLayout) view, airportNameView, cityNameView)
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The exception message carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClickableViewHolder3 viewHolder = (ClickableViewHolder3) holder;
        String airportName, airportCode, airportLocation;
        // When position is past the end of the filtered list, binding is skipped and the row keeps
        // whatever text it showed before.
        if (filteredItems.size() > position) {
            GetAirportListResponseModel airportData = (GetAirportListResponseModel) filteredItems.get(position);
            airportName = airportData.getName();
            airportCode = airportData.getCode();
            airportLocation = airportData.getDisplyText();

            // For example, name "Central" and code "CTR" give the title "Central (CTR)".
            String name = airportName + " (" + airportCode + ")";
            viewHolder.binding.titleText.setText(name);
            viewHolder.binding.subtitleText.setText(airportLocation);
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a fresh filter instance.
        return new AirportFilter(this);
    }
}
