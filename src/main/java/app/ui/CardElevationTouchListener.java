/*
 * Gives the dashboard's bill payment card a pressed look by dropping its elevation to 0 while a
 * touch is down and restoring it to 2 on release or cancel.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.UpiDashboardFragment;

public final class CardElevationTouchListener implements View.OnTouchListener {
    public final UpiDashboardFragment fragment;

    public CardElevationTouchListener(UpiDashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.billPaymentCard.setCardElevation(0f);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.billPaymentCard.setCardElevation(2f);
        }
        // Returning false leaves the event unconsumed, so click handling on the card still runs.
        return false;
    }
}
