/*
 * Retry handler for FlightCityListFragment that shows the progress bar, hides the error layout and
 * calls fetchAirports again.
 */
package app.ui;

import android.view.View;

/**
 * Handles the “retry” button in the error view.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final FlightCityListFragment owner;

    public RetryClickListener(FlightCityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View v) {
        // The views change before the fetch starts, so the loading state shows while the request
        // runs.
        owner.binding.progressBar.setVisibility(android.view.View.VISIBLE);
        owner.binding.errorLayout.root.setVisibility(android.view.View.GONE);
        owner.fetchAirports();
    }
}
