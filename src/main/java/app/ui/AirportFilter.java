package app.ui;

import android.widget.Filter;

import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

/**
 * Narrows the airport list to the airports whose name or code contains the typed text, ignoring
 * case; an empty text shows every airport again.
 */
public final class AirportFilter extends Filter {
    public final AirportListAdapter adapter;

    public AirportFilter(AirportListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().toLowerCase();
        ArrayList result;
        if (query.isEmpty()) {
            result = adapter.allItems;
        } else {
            result = new ArrayList();
            for (Object item : adapter.allItems) {
                GetAirportListResponseModel airport = (GetAirportListResponseModel) item;
                if ((airport.getName() != null && airport.getName().toLowerCase().contains(query))
                        || (airport.getCode() != null && airport.getCode().toLowerCase().contains(query))) {
                    result.add(airport);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
