/*
 * Bottom-sheet callback for the fragment's class sheet that turns any drag into a full expansion.
 * Slide progress is ignored.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final FlightHomeFragment fragment;

    public BottomSheetStateListener(FlightHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the dragging state reacts. Once a drag starts, the sheet is told to skip its
        // collapsed state and is forced to expanded.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.fragment.classSheetBehavior.setSkipCollapsed(true);
            this.fragment.classSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
