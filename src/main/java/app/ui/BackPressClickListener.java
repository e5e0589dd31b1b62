/*
 * Passes a tap on to the host activity's back-press dispatcher. The fragment's activity must be a
 * BusActivity or the cast throws.
 */
package app.ui;

import android.view.View;

import com.talletor.bus.activity.BusActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final BusCityListFragment fragment;
    public BackPressClickListener(BusCityListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        ((BusActivity)fragment.getActivity()).getOnBackPressedDispatcher().onBackPressed();
    }
}
