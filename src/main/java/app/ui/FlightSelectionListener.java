/*
 * Click handler for an airline filter checkbox. It copies the box's checked state onto the
 * FlightNamesModel in the view's tag and onto the adapter's flights entry at the captured
 * position.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import com.talletor.flights.model.FlightNamesModel;

public final class FlightSelectionListener implements View.OnClickListener {
    public final AirlineFilterAdapter adapter;
    public final int position;

    public FlightSelectionListener(AirlineFilterAdapter airlineFilterAdapter, int i) {
        this.adapter = airlineFilterAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view must be a CheckBox tagged with a FlightNamesModel, or these casts throw.
        CheckBox checkBox = (CheckBox) view;
        ((FlightNamesModel) checkBox.getTag()).setSelected(checkBox.isChecked());
        ((FlightNamesModel) this.adapter.flights.get(this.position)).setSelected(checkBox.isChecked());
    }
}
