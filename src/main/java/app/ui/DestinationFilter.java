/*
 * Filter that narrows a HotelDestinationAdapter's destinations by name. performFiltering builds
 * the result from the adapter's full list, and publishResults swaps it into destinations and
 * refreshes the adapter.
 */
package app.ui;

import android.widget.Filter;

import com.talletor.hotel.model.HotelDestinationResponseModel;

import java.util.ArrayList;

public final class DestinationFilter extends Filter {
    public final HotelDestinationAdapter owner;

    public DestinationFilter(HotelDestinationAdapter owner) {
        this.owner = owner;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // The current list is the default result and is kept when the constraint is non-empty but
        // no full list is loaded. An empty constraint restores the full list, and a null one
        // throws.
        filterResults.values = owner.destinations;
        if (constraint.toString().isEmpty()) {
            filterResults.values = owner.allDestinations;
        } else if (owner.allDestinations != null && owner.allDestinations.size() > 0) {
            ArrayList<HotelDestinationResponseModel> filteredlist = new ArrayList<>();
            for (HotelDestinationResponseModel row : owner.allDestinations) {
                // Case-insensitive substring match: del matches both Delhi and New Delhi.
                if (row.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filteredlist.add(row);
                }
            }
            filterResults.values = filteredlist;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        owner.destinations = (ArrayList<HotelDestinationResponseModel>) results.values;
        owner.notifyDataSetChanged();
    }
}
