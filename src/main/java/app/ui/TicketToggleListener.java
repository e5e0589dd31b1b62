package app.ui;

import android.widget.CompoundButton;

/**
 * Copies the switch's checked state into the shared MovieFilter.filterHolder through setMTicket.
 */
public final class TicketToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            MovieFilter.filterHolder.setMTicket(true);
        } else {
            MovieFilter.filterHolder.setMTicket(false);
        }
    }
}
