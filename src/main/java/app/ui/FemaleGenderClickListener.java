/*
 * Click handler for the female option of a passenger row: tags the row's femaleOption view with
 * "F" and sets gender "F" on the passenger at the captured position.
 */
package app.ui;

import android.view.View;

import com.talletor.bus.model.PassengerDetailModel;

public final class FemaleGenderClickListener implements View.OnClickListener {
    public final PassengerDetailsAdapter passengerList;
    public final RowViewHolder holder;
    public final int position;

    public FemaleGenderClickListener(PassengerDetailsAdapter passengerDetailsAdapter, RowViewHolder rowViewHolder, int i) {
        this.passengerList = passengerDetailsAdapter;
        this.holder = rowViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is captured when the listener is made. If the list shifts without a rebind,
        // the click updates whichever passenger now sits at that index.
        this.holder.binding.femaleOption.setTag("F");
        ((PassengerDetailModel) this.passengerList.passengers.get(this.position)).setGender("F");
    }
}
