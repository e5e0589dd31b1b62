/*
 * Retry handler for the search error view: it shows the main layout again, hides the error view
 * and reruns the search with the fragment's stored request.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

public class FlightDetailListFragment$4 implements View.OnClickListener {
    public final FlightDetailListFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.mMainLayout.setVisibility(View.VISIBLE);
        this.fragment.mEmptyView.setVisibility(View.GONE);
        this.fragment.searchFlights(this.fragment.searchRequest);
    }

    public FlightDetailListFragment$4(FlightDetailListFragment fragment) {
        this.fragment = fragment;
    }
}
