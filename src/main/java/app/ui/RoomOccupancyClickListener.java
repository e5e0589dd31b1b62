/*
 * Handles the add-child tap for one room in the hotel rooms list. Within per-room limits, it
 * raises the room's child count, updates the count label and asks the adapter to rebuild the
 * child-age views. Past a limit, it disables increment buttons and shows a limit message instead.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.hotel.model.AddRoomsModel;

import java.util.ArrayList;

public final class RoomOccupancyClickListener implements View.OnClickListener {
    public final RoomsAdapter adapter;
    public final int roomIndex;
    public final AdapterViewHolder holder;

    public RoomOccupancyClickListener(int roomIndex, AdapterViewHolder holder, RoomsAdapter adapter) {
        this.adapter = adapter;
        this.roomIndex = roomIndex;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ArrayList<AddRoomsModel> rooms = adapter.rooms;

        int currentAdults = rooms.get(roomIndex).getTotalAdults();
        int currentChildren = rooms.get(roomIndex).getTotalChildren();
        AdapterViewHolder viewHolder = holder;

        // A room holds at most 8 people in total and 4 children. For example, 3 adults and 4
        // children (7) pass this check but fail the child check below, while 5 adults and 3
        // children (8) fail here.
        if (currentAdults + currentChildren < 8) {
            if (rooms.get(roomIndex).getTotalChildren() < 4) {
                int updatedChildren = rooms.get(roomIndex).getTotalChildren() + 1;
                rooms.get(roomIndex).setTotalChildren(updatedChildren);

                viewHolder.binding.tvChildCount.setText(
                        String.valueOf(rooms.get(roomIndex).getTotalChildren())
                );
                // Called after the count changes so the age views match the new number of
                // children.
                adapter.updateChildAgeViews(viewHolder, roomIndex);
            } else {
                // Only the child button is disabled; this listener never re-enables it.
                viewHolder.binding.ivChildIncrement.setEnabled(false);
                Utils.getToastMsg(
                        adapter.activity,
                        adapter.activity.getString(R.string.elite_sdk_hotel_child_per_room_limit),
                        Toast.LENGTH_SHORT
                );
            }
        } else {
            // The room is full, so both the adult and child increments are disabled.
            viewHolder.binding.ivAdultIncrement.setEnabled(false);
            viewHolder.binding.ivChildIncrement.setEnabled(false);
            Utils.getToastMsg(
                    adapter.activity,
                    adapter.activity.getString(R.string.elite_sdk_hotel_adult_per_room_limit),
                    Toast.LENGTH_SHORT
            );
        }
    }
}
