/*
 * Handles back presses for MerchandiseActivity. With at least one back stack entry it pops one
 * entry and adds a new BackStackChangeListener built with this callback. With none, it finishes
 * the activity. The callback is created enabled.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.talletor.merchandise.activities.MerchandiseActivity;

public final class MerchandiseBackCallback extends OnBackPressedCallback {
    public final MerchandiseActivity activity;

    public MerchandiseBackCallback(MerchandiseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        MerchandiseActivity activity = this.activity;
        boolean hasBackStack = true;
        if (activity.fragmentManager.getBackStackEntryCount() <= 0) {
            hasBackStack = false;
        }
        if (hasBackStack) {
            activity.fragmentManager.popBackStack();
            activity.fragmentManager.addOnBackStackChangedListener(new BackStackChangeListener(this));
        } else {
            activity.finish();
        }
    }
}
