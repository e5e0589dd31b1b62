/*
 * Bottom sheet callback that holds a flight home fragment so it can reach that fragment's
 * passenger sheet behavior when a watched sheet's state changes.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback5 extends BottomSheetBehavior.BottomSheetCallback {
   public final FlightHomeFragment owner;

   public BottomSheetStateCallback5(FlightHomeFragment owner) {
      super();
      this.owner = owner;
   }

   /**
    * Slide offsets cause no action; only the dragging state is acted on.
    */
   @Override
   public final void onSlide(View view, float slideOffset) {
   }

   @Override
   public final void onStateChanged(View view, int newState) {
      // Any drag forces the owner's passenger sheet back to fully expanded.
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
         this.owner.passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
   }
}
