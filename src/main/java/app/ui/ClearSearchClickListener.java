/*
 * Clears the city search. It empties the query field and the city list, points both adapter lists
 * at that same emptied list, and redraws the adapter.
 */
package app.ui;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final FlightCityListFragment fragment;

    public ClearSearchClickListener(FlightCityListFragment cityListFragment) {
        fragment = cityListFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.searchEditText.setText("");
        fragment.cities.clear();
        AirportListAdapter airportListAdapter = fragment.adapter;
        airportListAdapter.filteredItems = fragment.cities;
        airportListAdapter.allItems = fragment.cities;
        fragment.adapter.notifyDataSetChanged();
    }
}
