/*
 * A click handler that takes the city list screen out of its error state by showing the main
 * layout, hiding the error layout and loading the cities again.
 */
package app.ui;

import android.view.View;

public final class VisibilityClickListener implements View.OnClickListener {
    public final BusCityListFragment fragment;

    public VisibilityClickListener(BusCityListFragment fragmentParm) {
        this.fragment = fragmentParm;
    }

    public final void onClick(View vTwParm) {
        BusCityListFragment cFragParm = this.fragment;
        cFragParm.binding.mainLayout.setVisibility(View.VISIBLE);
        cFragParm.binding.errorLayout.rootView.setVisibility(View.GONE);
        // Loading starts only after the layouts are switched, so the error view is already hidden
        // when it begins.
        cFragParm.loadCities();
    }
}
