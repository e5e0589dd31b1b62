/*
 * Writes edits from one passenger input back into the adapter's passenger list at a fixed
 * position. The edited view's id decides whether the first name, last name or age is updated.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.zaltelin.CentralBank.R;
import com.talletor.bus.model.PassengerDetailModel;
import com.talletor.common.customviews.CustomEditText;

public final class PassengerNameWatcher implements TextWatcher {
    public final PassengerDetailsAdapter adapter;
    public final TextInputEditText editText;
    /**
     * Fixed at construction, so the watcher always writes to this index of adapter.passengers,
     * even if rows later move.
     */
    public final int position;

    public PassengerNameWatcher(PassengerDetailsAdapter adapter, CustomEditText editText, int position) {
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Names are stored trimmed, so " Asha " is stored as "Asha".
        if (editText.getId() == R.id.userFirstName) {
            ((PassengerDetailModel) adapter.passengers.get(position)).setFirstName(editable.toString().trim());
        } else if (editText.getId() == R.id.userLastName) {
            ((PassengerDetailModel) adapter.passengers.get(position)).setLastName(editable.toString().trim());
        } else if (editText.getId() == R.id.userAge) {
            // An empty field leaves the last stored age unchanged; otherwise the trimmed text is
            // parsed, so " 34" stores 34.
            if (editable.toString().length() > 0)
                ((PassengerDetailModel) adapter.passengers.get(position)).setAge(Integer.parseInt(editable.toString().trim()));
        }
    }
}
