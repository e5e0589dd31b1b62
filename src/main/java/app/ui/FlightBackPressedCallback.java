/*
 * Handles back presses in the flight activity. It is enabled from construction and hides the
 * keyboard first. With more than one back stack entry it pops the top one; otherwise it finishes
 * the activity.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.activity.FlightActivity;

public final class FlightBackPressedCallback extends OnBackPressedCallback {

    public final FlightActivity activity;

    public FlightBackPressedCallback(FlightActivity flightActivity) {
        super(true);
        this.activity = flightActivity;
    }

    @Override
    public void handleOnBackPressed() {
        Utils.hideKeyboard(this.activity);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Example: with two entries one is popped and one stays; with one entry the activity
        // closes instead of being left empty.
        if (supportFragmentManager.getBackStackEntryCount() > 1) {
            // The pop is immediate, so the lookup below already finds the fragment that is now
            // showing.
            supportFragmentManager.popBackStackImmediate();
            Fragment findFragmentById = supportFragmentManager.findFragmentById(R.id.flight_containerBase);
            if (findFragmentById != null) {
                // The revealed fragment gets onResume called directly.
                findFragmentById.onResume();
            }
        } else {
            this.activity.finish();
        }
    }
}
