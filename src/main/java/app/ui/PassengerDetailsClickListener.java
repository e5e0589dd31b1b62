package app.ui;

import android.view.View;

/**
 * "Add traveller" on the flight review (kind 1); the review screen re-prices the itinerary and
 * moves on.
 */
public final class PassengerDetailsClickListener implements View.OnClickListener {
    public final FlightReviewFragment fragment;
    public final int kind;

    public PassengerDetailsClickListener(FlightReviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
