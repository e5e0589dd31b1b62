/*
 * Holds the sheet's own BottomSheetBehavior so the callback can change it while reacting to it.
 * Slide progress is ignored, and only the dragging state acts. Skip-collapsed stays on after the
 * first drag, because nothing here resets it.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Any drag snaps the sheet fully open instead of letting it rest collapsed.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.behavior.setSkipCollapsed(true);
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
