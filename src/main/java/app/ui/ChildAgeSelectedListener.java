/*
 * Writes the age picked in a spinner into a room of the rooms adapter, always as the second
 * child's age.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talletor.hotel.model.AddRoomsModel;

public final class ChildAgeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int childIndex;
    public final RoomsAdapter parent;

    public ChildAgeSelectedListener(RoomsAdapter roomsAdapter, int i) {
        this.parent = roomsAdapter;
        this.childIndex = i;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        ((AddRoomsModel) this.parent.rooms.get(this.childIndex)).setChildTwoAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
