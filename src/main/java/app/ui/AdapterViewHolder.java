/*
 * Holds the binding for one room card in the rooms list and points all four of that card's
 * child-age spinners at one shared age adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterViewHolder extends RecyclerView.ViewHolder {
    public final CardviewAddHotelRoomBinding binding;

    public AdapterViewHolder(RoomsAdapter roomsAdapterParm, CardviewAddHotelRoomBinding cardviewAddHotelRoomBindingParm) {
        super(cardviewAddHotelRoomBindingParm.rootView);
        this.binding = cardviewAddHotelRoomBindingParm;
        // The adapter is read once from the RoomsAdapter when the holder is built, so every
        // spinner on every card gets that same instance.
        CustomSpinnerAdapter customSpinnerAdapter = roomsAdapterParm.childAgeAdapter;
        cardviewAddHotelRoomBindingParm.childAgeSpinner2.setAdapter(customSpinnerAdapter);
        cardviewAddHotelRoomBindingParm.childAgeSpinner4.setAdapter(customSpinnerAdapter);
        cardviewAddHotelRoomBindingParm.childAgeSpinner3.setAdapter(customSpinnerAdapter);
        cardviewAddHotelRoomBindingParm.childAgeSpinner1.setAdapter(customSpinnerAdapter);
    }
}
