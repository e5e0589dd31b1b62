package app.ui;

import android.view.View;
import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.hotel.model.AddRoomsModel;
import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

/**
 * Adds one adult to a room of the room picker, as long as the room holds fewer than 8 guests.
 */
public final class ChildCountClickListener implements View.OnClickListener {
    public final int position;
    public final AdapterViewHolder holder;
    public final RoomsAdapter adapter;

    public ChildCountClickListener(int position, AdapterViewHolder holder, RoomsAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ArrayList<AddRoomsModel> rooms = adapter.rooms;
        AddRoomsModel room = rooms.get(position);
        if (room.getTotalAdults() + room.getTotalChildren() < 8) {
            room.setTotalAdults(room.getTotalAdults() + 1);
            holder.binding.adultsCountText.setText(String.valueOf(room.getTotalAdults()));
        } else {
            holder.binding.ivAdultIncrement.setEnabled(false);
            holder.binding.ivChildIncrement.setEnabled(false);
            Utils.getToastMsg(adapter.activity,
                    adapter.activity.getString(R.string.elite_sdk_hotel_adult_per_room_limit), Toast.LENGTH_SHORT);
        }
    }
}
