/*
 * Keeps the bottom sheet from being dragged: as soon as a drag begins, the sheet is put back to
 * expanded.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback4 extends
        BottomSheetBehavior.BottomSheetCallback {

    public final HotelSearchFragment sheet;

    public BottomSheetStateCallback4(HotelSearchFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Reacting to STATE_DRAGGING snaps the sheet back before it can collapse or hide; onSlide
        // does nothing.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            sheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
