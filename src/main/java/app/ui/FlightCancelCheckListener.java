/*
 * Checkbox listener for one passenger row of PaxCancelAdapter. It copies the checked state into
 * the selectedForCancel flag of one flight leg of the passenger at the bound position. With
 * returnLeg set, the leg at index 0 is updated; otherwise the leg at index 1 is updated. So the
 * flight-details list must hold at least two entries when returnLeg is false.
 */
package app.ui;

import android.widget.CompoundButton;

import com.talletor.flights.model.FlightDetails;
import com.talletor.flights.model.PaxDetails;

public final class FlightCancelCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PaxCancelAdapter adapter;
    public final int position;

    public FlightCancelCheckListener(PaxCancelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PaxCancelAdapter adapter = this.adapter;
        int position = this.position;
        if (isChecked) {
            if (adapter.returnLeg) {
                ((FlightDetails) ((PaxDetails) adapter.paxList.get(position)).getFlightDetails().get(0)).setSelectedForCancel(true);
            } else {
                ((FlightDetails) ((PaxDetails) adapter.paxList.get(position)).getFlightDetails().get(1)).setSelectedForCancel(true);
            }
        } else if (adapter.returnLeg) {
            ((FlightDetails) ((PaxDetails) adapter.paxList.get(position)).getFlightDetails().get(0)).setSelectedForCancel(false);
        } else {
            ((FlightDetails) ((PaxDetails) adapter.paxList.get(position)).getFlightDetails().get(1)).setSelectedForCancel(false);
        }

    }
}
