/*
 * Bottom sheet callback that forces the behavior it was given to expand as soon as a drag starts.
 * It ignores slide offsets.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    // Dragging the sheet jumps straight to the expanded state.
    @Override public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Set before the expand request, so once expanded the sheet hides instead of settling
            // in the collapsed state when pulled down.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override public final void onSlide(View bottomSheet, float slideOffset) {}
}
