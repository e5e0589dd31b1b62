package app.ui;

import android.widget.CompoundButton;

/**
 * Copies the switch's checked state into the shared BusFilterFragment.filterHolder through setMTicket.
 */
public final class TicketToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            BusFilterFragment.filterHolder.setMTicket(true);
        } else {
            BusFilterFragment.filterHolder.setMTicket(false);
        }
    }
}
