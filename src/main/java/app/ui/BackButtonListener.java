/*
 * Click handler that hands a tap to the host activity's back dispatcher, so it behaves like a
 * system back press.
 */
package app.ui;

import android.view.View;

import com.talletor.bus.activity.BusActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final BusDetailListFragment fragment;

    public BackButtonListener(BusDetailListFragment busDetailListFragment) {
        this.fragment = busDetailListFragment;
    }

    @Override
    public final void onClick(View view) {
        ((BusActivity) this.fragment.getActivity()).getOnBackPressedDispatcher().onBackPressed();
    }
}
