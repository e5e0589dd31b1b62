/*
 * Makes the tapped room rate the only selected one: it clears the previous selection, marks this
 * rate and records it on the hotel detail fragment.
 */
package app.ui;

import android.view.View;

import com.talletor.hotel.model.RoomRates;

public final class RoomRateClickListener implements View.OnClickListener {
    public final RoomRatesAdapter adapter;
    public final int position;

    public RoomRateClickListener(RoomRatesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int oldPos = adapter.selectedPosition;

        // -1 means no rate is selected yet, so there is nothing to clear.
        if (oldPos != -1) {
            ((RoomRates) adapter.roomRates.get(oldPos)).setSelected(false);
        }

        adapter.selectedPosition = position;
        ((RoomRates) adapter.roomRates.get(position)).setSelected(true);

        TaggedMarker listener = adapter.listener;
        RoomRates roomRatesParcelEntity = (RoomRates) adapter.roomRates.get(position);
        // The adapter's listener must be a HotelDetailFragment, or this cast throws
        // ClassCastException.
        HotelDetailFragment fragment = (HotelDetailFragment) listener;
        fragment.selectedRoom = roomRatesParcelEntity;
        fragment.roomSelected = true;

        // Redraws every row so both the old and the new selection states show.
        adapter.notifyDataSetChanged();
    }
}
