/*
 * Bottom sheet callback that forces the sheet to fully expanded as soon as a drag starts, so a
 * drag never leaves it part-way open. Slide offsets are ignored.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandOnDragCallback extends BottomSheetBehavior.BottomSheetCallback{
    public final BottomSheetBehavior behavior;


    public ExpandOnDragCallback(BottomSheetBehavior sheetBehavior) {
        this.behavior = sheetBehavior;
    }

    @Override
    public final void onStateChanged( View bottomSheet, int newState) {
        // Automatically expand the bottom sheet if the user starts dragging
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onSlide( View bottomSheet, float slideOffset) {
    }
}
