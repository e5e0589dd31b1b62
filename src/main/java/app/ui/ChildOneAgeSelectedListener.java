package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talletor.hotel.model.AddRoomsModel;

/**
 * Spinner listener for one room row. It stores the selected value as that room's first child age.
 */
public final class ChildOneAgeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RoomsAdapter owner;
    public final int position;

    public ChildOneAgeSelectedListener(RoomsAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    /**
     * Spinner items must be integer strings, or parseInt throws NumberFormatException.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int ind, long id) {
        ((AddRoomsModel) owner.rooms.get(position)).setChildOneAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
    }

    /**
     * Clearing the selection keeps the stored age.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
