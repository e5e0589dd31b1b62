/*
 * Click handler for one row of the room rates list that makes that rate the single selected one.
 * It clears the flag on the rate selected before, marks this row's rate, and hands it to the
 * HotelDetailFragment. It then redraws the whole list so both changed rows update.
 */
package app.ui;

import android.view.View;

import com.talletor.hotel.model.RoomRates;

public final class RoomRateClickListener2 implements View.OnClickListener {

    public final RoomRatesAdapter adapter;
    /**
     * Row index this listener was made for; it is fixed at creation.
     */
    public final int position;

    public RoomRateClickListener2(RoomRatesAdapter roomRatesAdapter, int i) {
        this.adapter = roomRatesAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        RoomRatesAdapter roomRatesAdapter = this.adapter;
        // -1 means nothing was selected yet. Example: with row 2 selected, a click on row 5 clears
        // rate 2, marks rate 5 and sets selectedPosition to 5.
        if (roomRatesAdapter.selectedPosition != -1) {
            ((RoomRates) roomRatesAdapter.roomRates.get(roomRatesAdapter.selectedPosition)).setSelected(false);
        }
        roomRatesAdapter.selectedPosition = i;
        ((RoomRates) roomRatesAdapter.roomRates.get(i)).setSelected(true);
        TaggedMarker hotelDetailFragment = roomRatesAdapter.listener;
        RoomRates rate = (RoomRates) roomRatesAdapter.roomRates.get(i);
        // The adapter's listener must be a HotelDetailFragment, because it is cast to that class.
        HotelDetailFragment hotelDetailsDialog = (HotelDetailFragment) hotelDetailFragment;
        hotelDetailsDialog.selectedRoom = rate;
        // Stores the chosen rate and raises the flag on the fragment, so the fragment can read the
        // choice later.
        hotelDetailsDialog.roomSelected = true;
        // The whole list is redrawn, so the row that was selected before also shows its cleared
        // state.
        roomRatesAdapter.notifyDataSetChanged();
    }
}
