/*
 * Spinner listener for PaymentOptionsFragment that shows the ID-number field only when a real ID
 * type is chosen.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class OwnerSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final PaymentOptionsFragment owner;

    public OwnerSpinnerListener(PaymentOptionsFragment fragment) {
        this.owner = fragment;

    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 counts as no ID type; for any other item, an entry reading "Passport" gives
        // the hint "Please Enter Passport Number".
        if (owner.binding.idTypeSpinner.getSelectedItemPosition()!= 0) {
            owner.binding.idNumberLayout.setVisibility(View.VISIBLE);
            owner.binding.idNumberInput.setHint("Please Enter " + owner.binding.idTypeSpinner.getSelectedItem().toString() + " Number");
        }else
            owner.binding.idNumberLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
