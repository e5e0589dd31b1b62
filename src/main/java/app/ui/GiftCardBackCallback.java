/*
 * Handles back presses in the gift card activity in order: it closes the cart overlay if it is
 * showing, otherwise pops the fragment back stack, and otherwise finishes the activity.
 */
package app.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.talletor.egiftcard.activities.GiftCardActivity;

public final class GiftCardBackCallback extends OnBackPressedCallback {
    public final GiftCardActivity activity;
    private final GiftCardBackStackListener backStackListener;

    public GiftCardBackCallback(GiftCardActivity activity) {
        // Enabled from construction, so back presses are caught as soon as this callback is
        // registered.
        super(true);
        this.activity = activity;
        // One listener per callback, so that the remove-then-add below refers to the same object
        // each time.
        this.backStackListener = new GiftCardBackStackListener(this);
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.binding.cartOverlay.getVisibility() == View.VISIBLE) {
            activity.closeCartOverlay();
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.popBackStack();
            // Removing before adding keeps repeated back presses from registering the same
            // listener more than once.
            fm.removeOnBackStackChangedListener(backStackListener);
            fm.addOnBackStackChangedListener(backStackListener);
        } else {
            activity.finish();
        }
    }
}
