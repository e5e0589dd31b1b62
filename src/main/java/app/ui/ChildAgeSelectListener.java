/*
 * Stores the chosen age as the fourth child's age of the room at the captured position. The age is
 * parsed from the selected item's text. Clearing the selection changes nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talletor.hotel.model.AddRoomsModel;

public final class ChildAgeSelectListener implements AdapterView.OnItemSelectedListener {
    public final RoomsAdapter adapter;
    public final int position;

    public ChildAgeSelectListener(RoomsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The selected item's text must be a plain integer such as "7". Any other text makes parseInt
     * throw NumberFormatException.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        ((AddRoomsModel) adapter.rooms.get(position))
                .setChildFourAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
