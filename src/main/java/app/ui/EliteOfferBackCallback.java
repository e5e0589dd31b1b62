/*
 * Handles the system back action for EliteOfferActivity. It first hides the keyboard, then pops
 * one fragment off the activity's back stack if any entry exists, or finishes the activity when
 * the stack is empty. The callback is created enabled, so it receives back presses as soon as it
 * is registered. After each pop it keeps exactly one BackStackRefreshListener attached to the
 * fragment manager.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.activities.EliteOfferActivity;

public final class EliteOfferBackCallback extends OnBackPressedCallback {
    public final EliteOfferActivity activity;
    private final BackStackRefreshListener backStackListener = new BackStackRefreshListener(this);

    public EliteOfferBackCallback(EliteOfferActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        EliteOfferActivity activity = this.activity;
        Utils.hideKeyboard(activity);
        boolean hasBackStack = true;
        if (activity.fragmentManager.getBackStackEntryCount() <= 0) {
            hasBackStack = false;
        }
        if (hasBackStack) {
            activity.fragmentManager.popBackStack();
            // popBackStack is asynchronous, so the refresh listener runs once the pop has
            // completed. The one listener is registered at most once.
            activity.fragmentManager.removeOnBackStackChangedListener(backStackListener);
            activity.fragmentManager.addOnBackStackChangedListener(backStackListener);
        } else {
            activity.finish();
        }
    }
}
