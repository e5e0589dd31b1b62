/*
 * Click handler for the toolbar filter label that opens the filter screen. It builds a fresh
 * search bundle on the fragment and adds two things to it: the full search reply captured at
 * construction, and the fragment's filterApplied flag. It then has the host FlightActivity place a
 * FlightFilterFragment built from that bundle into flight_containerBase.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.flights.activity.FlightActivity;
import com.pelrolia.cboi.flights.model.FlightDetailsResponseModel;

public class FlightDetailListFragment$1 implements View.OnClickListener {
    public final FlightDetailListFragment fragment;
    public final FlightDetailsResponseModel details;

    @Override
    public void onClick(View view) {
        this.fragment.fragmentArgs = this.fragment.createArgsBundle();
        this.fragment.fragmentArgs.putParcelable("main_solution_list", details);
        this.fragment.fragmentArgs.putBoolean("isFilterApply",this.fragment.filterApplied);
        // open the filter fragment
        ((FlightActivity) this.fragment.getActivity()).replaceFragment(new FlightFilterFragment(this.fragment.fragmentArgs), R.id.flight_containerBase, true);
    }

    public FlightDetailListFragment$1(FlightDetailListFragment fragment, FlightDetailsResponseModel model) {
        this.fragment = fragment;
        this.details = model;
    }
}
