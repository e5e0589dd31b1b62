/*
 * Narrows the owning CityAdapter's city list by a case-insensitive substring match on each city's
 * name. performFiltering builds the matching list on the filter's side, and publishResults stores
 * it in the adapter's filteredCities and asks the adapter to redraw. The adapter's full cities
 * list is read here but never changed.
 */
package app.ui;

import android.widget.Filter;

import com.talletor.bus.model.GetBusCityListResponseModel;

import java.util.ArrayList;

public final class CityListFilter extends Filter {
    public final CityAdapter owner;

    public CityListFilter(CityAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        CityAdapter adapter = owner;
        Object result;
        // charSequence must be non-null because toString() is called on it. An empty query returns
        // the adapter's cities list itself, not a copy, so filteredCities then refers to that same
        // list. Both sides are lowercased before the match, so the query "pUn" matches a city
        // named "Pune".
        if (charSequence.toString().isEmpty()) {
            result = adapter.cities;
        } else {
            ArrayList filteredList = new ArrayList();
            for (GetBusCityListResponseModel city : (ArrayList<GetBusCityListResponseModel>) adapter.cities) {
                if (city.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                    filteredList.add(city);
                }
            }
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CityAdapter adapter = owner;
        adapter.filteredCities = (ArrayList) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
