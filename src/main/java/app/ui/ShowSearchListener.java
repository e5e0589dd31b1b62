/*
 * Click handler that shows the loading view, hides the error view and reloads the bus list.
 */
package app.ui;

import android.view.View;

public final class ShowSearchListener implements View.OnClickListener {
    public final BusDetailListFragment fragment;

    public ShowSearchListener(BusDetailListFragment busDetailListFragment) {
        this.fragment = busDetailListFragment;
    }

    @Override
    public final void onClick(View view) {
        BusDetailListFragment busDetailListFragment = this.fragment;
        // The visibility changes come before loadBusList, so the loader is already showing while
        // the list loads.
        busDetailListFragment.binding.loadingView.setVisibility(View.VISIBLE);
        busDetailListFragment.binding.errorView.rootView.setVisibility(View.GONE);
        busDetailListFragment.loadBusList();
    }
}
