/*
 * Cancel handler for the search error view: it sends a back press to the hosting FlightActivity
 * and leaves the results screen, so that host type is required.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

import com.pelrolia.cboi.flights.activity.FlightActivity;

public class FlightDetailListFragment$3 implements View.OnClickListener {
    public final FlightDetailListFragment fragment;

    public FlightDetailListFragment$3(FlightDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((FlightActivity) this.fragment.getActivity()).onBackPressed();
    }
}
