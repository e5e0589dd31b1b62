/*
 * Bottom-sheet callback tied to one BottomSheetBehavior given at construction; it reacts only to
 * state changes and ignores slide offsets.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback2 extends BottomSheetBehavior.BottomSheetCallback
{
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback2(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View v,float slideOffset) { }

    // Keeps the sheet expanded whenever the user starts dragging it
    @Override
    public final void onStateChanged(View v,int state)
    {
        if(state== BottomSheetBehavior.STATE_DRAGGING) {
            // The stored behavior is changed, not one taken from v, so it must be the behavior
            // this callback is registered on.
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
