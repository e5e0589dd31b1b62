/*
 * Stores the repeat-day choice shown in the repeat dropdown into fragment.value.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/** OnItemClickListener for the repeat-day dropdown; stores the selected value. */
class RepeatDaySelectListener implements AdapterView.OnItemClickListener {

    public final CreateMandateFragment fragment;

    public RepeatDaySelectListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The value is the dropdown's displayed text, not a position or code, so it reflects
        // whichever array FrequencySelectListener last loaded.
        fragment.value = fragment.repeatDayDropDown.getText().toString();
        String message = "REPEATE" + fragment.value;
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }
    }
}
