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
        // State 1 is STATE_DRAGGING and 3 is STATE_EXPANDED, so any drag snaps the sheet fully
        // open instead of letting it rest collapsed.
        if (newState == 1) {
            this.behavior.setSkipCollapsed(true);
            this.behavior.setState(3);
        }
    }
}
