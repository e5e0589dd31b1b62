package app.ui;

import android.view.View;

/**
 * Apply, clear and select-all of the flight filter (kind 0 to 2); the filter screen decides what
 * each view does.
 */
public final class FilterButtonClickListener implements View.OnClickListener {
    public final FlightDetailsFragment fragment;
    public final int kind;

    public FilterButtonClickListener(FlightDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
