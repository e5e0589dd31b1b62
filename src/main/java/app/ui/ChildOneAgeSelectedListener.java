package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talletor.hotel.model.AddRoomsModel;

/**
 * The age picked for a room's first child.
 */
public final class ChildOneAgeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int childIndex;
    public final RoomsAdapter parent;

    public ChildOneAgeSelectedListener(RoomsAdapter roomsAdapter, int i) {
        this.parent = roomsAdapter;
        this.childIndex = i;
    }

    /**
     * The selected text must parse as an integer, or NumberFormatException is thrown. The value is
     * stored on the room at childIndex.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        ((AddRoomsModel) this.parent.rooms.get(this.childIndex)).setChildOneAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
    }

    /**
     * With nothing selected, the stored age stays unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
