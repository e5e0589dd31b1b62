/*
 * Click handler that pops two back stack entries from the fragment's host activity on any click;
 * that host must be a BusActivity or the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;

import com.talletor.bus.activity.BusActivity;

public final class BusSeatClickListener implements View.OnClickListener {
    public final BusSeatSelectionFragment fragment;

    public BusSeatClickListener(BusSeatSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((BusActivity) fragment.getActivity()).popBackStackEntries(2);
    }
}
