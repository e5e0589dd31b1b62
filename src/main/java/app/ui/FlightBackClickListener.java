/*
 * Turns a click on the flight results screen into a back press handled by the activity's
 * back-press dispatcher.
 */
package app.ui;

import android.view.View;

import com.talletor.flights.activity.FlightActivity;

public final class FlightBackClickListener implements View.OnClickListener {

    public final FlightResultsFragment fragment;

    public FlightBackClickListener(FlightResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Assumes the fragment is attached to a FlightActivity.
        FlightActivity activity = (FlightActivity) fragment.getActivity();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
