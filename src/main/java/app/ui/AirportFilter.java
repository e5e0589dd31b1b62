package app.ui;

import android.widget.Filter;

import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

/**
 * Filters the airport list by the typed text: an airport matches when its name, code or place
 * contains the text, case ignored. An empty text shows every airport again.
 */
public final class AirportFilter extends Filter {
    public final AirportListAdapter adapter;

    public AirportFilter(AirportListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
        ArrayList matches = new ArrayList();
        if (query.isEmpty()) {
            matches.addAll(adapter.allItems);
        } else {
            for (Object item : adapter.allItems) {
                GetAirportListResponseModel airport = (GetAirportListResponseModel) item;
                if (contains(airport.getName(), query) || contains(airport.getCode(), query)
                        || contains(airport.getDisplyText(), query)) {
                    matches.add(airport);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase().contains(query);
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
