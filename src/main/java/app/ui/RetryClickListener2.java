/*
 * Retries a flight search: it shows the loading shimmer, hides the empty-list view and runs the
 * fragment's last search request again.
 */
package app.ui;

import android.view.View;

public final class RetryClickListener2 implements View.OnClickListener {
    public final FlightResultsFragment fragment;

    public RetryClickListener2(FlightResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.shimmerLayout.setVisibility(View.VISIBLE);
        fragment.binding.emptyListView.root.setVisibility(View.GONE);
        fragment.searchFlights(fragment.searchRequest);
    }
}
