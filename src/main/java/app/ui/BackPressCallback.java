/*
 * Back-press handler for BusHomeFragment. It pops the parent back stack while that stack holds
 * more than one entry; otherwise it finishes the activity.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BusHomeFragment host;

    public BackPressCallback(BusHomeFragment busHomeFragment) {
        // true enables the callback from the moment it is built.
        super(true);
        this.host = busHomeFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        BusHomeFragment busHomeFragment = this.host;
        if (busHomeFragment.getParentFragmentManager().getBackStackEntryCount() > 1) {
            busHomeFragment.getParentFragmentManager().popBackStackImmediate();
            return;
        }
        // Disabled before finishing, so back presses are no longer routed to this handler.
        setEnabled(false);
        busHomeFragment.requireActivity().finish();
    }
}
