/*
 * Copies a bus-operator checkbox's checked state to two models: the one stored in the clicked
 * view's tag and the entry at the captured position in the adapter's list.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import com.talletor.bus.model.BusNameModel;

public final class BusNameCheckListener implements View.OnClickListener {
    public final BusNameAdapter adapter;
    /**
     * The position is fixed at construction, so it indexes whatever the adapter's list holds at
     * that index when the click happens.
     */
    public final int position;

    public BusNameCheckListener(BusNameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View checkBox) {
        ((BusNameModel) checkBox.getTag()).setSelected(((CheckBox) checkBox).isChecked());
        ((BusNameModel) adapter.buses.get(position)).setSelected(((CheckBox) checkBox).isChecked());
    }
}
