/*
 * Keeps the flight home screen's one-way or return choice in step with its tab bar. Tab 0 clears
 * returnTabSelected and any other tab sets it, and the choice is saved along with the current
 * traveller model and flight class.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabToggleListener implements TabLayout.OnTabSelectedListener {

    public final FlightHomeFragment activity;

    public TabToggleListener(FlightHomeFragment flightHomeFragment) {
        this.activity = flightHomeFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselection repeats the same work as selection, so tapping the current tab saves the
        // choice again.
        int position = tab.getPosition();
        FlightHomeFragment flightHomeFragment = this.activity;
        if (position == 0) {
            flightHomeFragment.returnTabSelected = false;
            flightHomeFragment.saveTravellerSelection(false, flightHomeFragment.travellerModel, flightHomeFragment.flightClass);
        } else {
            flightHomeFragment.returnTabSelected = true;
            flightHomeFragment.saveTravellerSelection(true, flightHomeFragment.travellerModel, flightHomeFragment.flightClass);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        FlightHomeFragment flightHomeFragment = this.activity;
        if (position == 0) {
            flightHomeFragment.returnTabSelected = false;
            flightHomeFragment.saveTravellerSelection(false, flightHomeFragment.travellerModel, flightHomeFragment.flightClass);
        } else {
            flightHomeFragment.returnTabSelected = true;
            flightHomeFragment.saveTravellerSelection(true, flightHomeFragment.travellerModel, flightHomeFragment.flightClass);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
