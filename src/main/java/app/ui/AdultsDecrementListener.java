/*
 * Handles a tap on one room row's adults minus button. It first re-enables that row's adults and
 * children plus buttons. It then lowers the room's adult count by one, unless the count is exactly
 * 1, and shows the new count. All reads and writes go to the adapter's shared rooms list at a
 * position fixed when the listener was built.
 */
package app.ui;

import android.view.View;

import com.talletor.hotel.model.AddRoomsModel;

import java.util.ArrayList;

public final class AdultsDecrementListener implements View.OnClickListener {
    public final RoomsAdapter adapter;
    public final AdapterViewHolder holder;
    /**
     * Captured at construction, so it must still index the same room in adapter.rooms when the tap
     * arrives.
     */
    public final int position;

    public AdultsDecrementListener(int i, AdapterViewHolder adapterViewHolder, RoomsAdapter roomsAdapter) {
        this.adapter = roomsAdapter;
        this.holder = adapterViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdapterViewHolder adapterViewHolder = this.holder;
        adapterViewHolder.binding.adultsIncrementButton.setEnabled(true);
        adapterViewHolder.binding.childrenIncrementButton.setEnabled(true);
        RoomsAdapter roomsAdapter = this.adapter;
        ArrayList rooms = roomsAdapter.rooms;
        int i = this.position;
        // Only a count of exactly 1 is left alone, and its text is not rewritten; from 3 a tap
        // stores 2 and shows "2".
        if (((AddRoomsModel) rooms.get(i)).getTotalAdults() != 1) {
            ((AddRoomsModel) roomsAdapter.rooms.get(i)).setTotalAdults(((AddRoomsModel) roomsAdapter.rooms.get(i)).getTotalAdults() - 1);
            adapterViewHolder.binding.adultsCountText.setText("" + ((AddRoomsModel) roomsAdapter.rooms.get(i)).getTotalAdults());
        }
    }
}
