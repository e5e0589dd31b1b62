/*
 * Expands a flight result in place. The solution's same-price airline options are inserted right
 * after it in the adapter's list. Its own list is then emptied, so a second tap inserts nothing,
 * and the whole list redraws.
 */
package app.ui;

import android.view.View;

import com.talletor.flights.model.Solution;

import java.util.ArrayList;

public final class SamePriceExpandListener2 implements View.OnClickListener {

    public final FlightResultAdapter adapter;
    public final int position;

    public SamePriceExpandListener2(FlightResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Example: tapping row 2 with three same-price options puts them at rows 3, 4 and 5 and
        // pushes later results down by three.
        int position = this.position + 1;
        adapter.solutions.addAll(position,
                ((Solution) adapter.solutions.get(this.position)).getSamePriceAirlineList());
        ((Solution) adapter.solutions.get(this.position)).setSamePriceAirlineList(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }
}
