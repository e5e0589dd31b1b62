/*
 * Handles the system back action for the bus screens. It hides the keyboard, then either pops one
 * fragment off the activity's back stack and re-runs onResume on the fragment left in the bus
 * container, or finishes the activity when one entry or none remains.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;

public final class BusBackPressedCallback extends OnBackPressedCallback {

    public final BusActivity activity;
    public BusBackPressedCallback(BusActivity activity) {
        // Passing true makes the callback enabled as soon as it is created.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        Utils.hideKeyboard(activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            // The immediate pop runs synchronously, so the lookup below already finds the fragment
            // that is now shown.
            fm.popBackStackImmediate();

            Fragment frgmnt = fm.findFragmentById(R.id.bus_containerBase);
            if (frgmnt != null) {
                // onResume is called directly on the revealed fragment so its resume logic runs
                // again after the pop.
                frgmnt.onResume();
            }
        } else {
            activity.finish();
        }
    }
}
