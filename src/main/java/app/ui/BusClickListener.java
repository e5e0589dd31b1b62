/*
 * Turns a tap on a bus row into the bus detail screen. It takes the bus at the holder's current
 * adapter position and copies its id, company name, departure time, pickups, drop-offs and
 * formatted duration into BusDetailListFragment. It then asks that fragment to open the detail.
 */
package app.ui;

import android.view.View;

import com.talletor.bus.model.BusModel;

public final class BusClickListener implements View.OnClickListener {
    public final ClickableViewHolder4 holder;

    public BusClickListener(ClickableViewHolder4 clickableViewHolder) {
        this.holder = clickableViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BusDetailsAdapter busDetailsAdapter = this.holder.listener;
        BusDetailListFragment busDetailListFragment = busDetailsAdapter.listener;
        BusModel busModel = (BusModel) busDetailsAdapter.buses.get(this.holder.getAdapterPosition());
        busDetailListFragment.getClass();
        // An exception from any of these steps is caught and dropped. Fields assigned before the
        // failing step stay set, and openBusDetail is not reached.
        try {
            busDetailListFragment.busId = busModel.getBusId();
            busDetailListFragment.busName = busModel.getCompanyName();
            busDetailListFragment.departureTime = busModel.getDepartureTime();
            busDetailListFragment.pickupList = busModel.getPickups();
            busDetailListFragment.dropOffList = busModel.getDropoffs();
            busDetailListFragment.duration = DateTimeUtils.formatDuration(busModel.getDuration());
            busDetailListFragment.openBusDetail();
        } catch (Exception exception) {
        }
    }
}
