/*
 * Expands a flight result row's same-price airlines into the main list: it inserts them right
 * after the clicked row, empties that row's group so a later click inserts nothing, and refreshes
 * the whole adapter.
 */
package app.ui;

import android.view.View;

import com.talletor.flights.model.Solution;

import java.util.ArrayList;

public final class SamePriceExpandListener implements View.OnClickListener {
    public final FlightResultsAdapter adapter;
    public final int position;

    public SamePriceExpandListener(FlightResultsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Solution> l = adapter.solutions.get(position).getSamePriceAirlineList();
        adapter.solutions.addAll(position + 1, l);
        adapter.solutions.get(position).setSamePriceAirlineList(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }
}
