/*
 * Keeps a bottom sheet from being dragged: as soon as the user starts a drag, the behavior is set
 * back to expanded. Slide progress is ignored.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback3 extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback3(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Other states, including settling and collapsed, are left alone.
        if(newState == BottomSheetBehavior.STATE_DRAGGING){
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
