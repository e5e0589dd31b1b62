/*
 * Reacts to a frequency choice by updating the fragment's frequency, the visibility of the repeat
 * and debit-day controls, the repeat options, and the purpose code and block-fund flag. The values
 * it writes are read by EndDateCalculatorClickListener and SubmitClickListener.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.CentralBank.R;

import java.util.ArrayList;
import java.util.Collections;

/** OnItemClickListener for the frequency dropdown. Updates frequency, toggles
 *  repeat-day and debit-day visibility, rebuilds repeat options, and sets the
 *  block fund flag. */
class FrequencySelectListener implements AdapterView.OnItemClickListener {

    public final CreateMandateFragment fragment;

    public FrequencySelectListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // The frequency is taken from the dropdown's displayed text rather than from the adapter
        // item, so comparisons below depend on the label wording.
        fragment.frequency = fragment.frequencyDropDown.getText().toString();
        String message = "Spn" + fragment.frequency;
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }
        // ONETIME, Daily and As Presented hide the debit-day label and repeat controls.
        // debitDayGroup is hidden for these and shown for the others.
        if (fragment.frequency.equalsIgnoreCase("ONETIME") || fragment.frequency.equalsIgnoreCase("Daily") || fragment.frequency.equalsIgnoreCase("As Presented")) {
            // The visibility test matches only "ONETIME", while the purpose-code test below also
            // accepts "ONE TIME".
            fragment.debitDayGroup.setVisibility(View.GONE);
            fragment.debitDayLabel.setVisibility(View.GONE);
            fragment.repeatLabel.setVisibility(View.GONE);
            fragment.repeatDayDropDown.setVisibility(View.GONE);

        } else {
            fragment.debitDayGroup.setVisibility(View.VISIBLE);
            fragment.debitDayLabel.setVisibility(View.VISIBLE);
            fragment.repeatLabel.setVisibility(View.VISIBLE);
            fragment.repeatDayDropDown.setVisibility(View.VISIBLE);
        }
        // Position 3 loads R.array.create_mandate_weekly_array; every other position loads the
        // repeat-day array, so reordering the frequency list changes which option gets the weekly
        // list.
        if (i == 3) {
            fragment.repeatDayOptions = new ArrayList<>();
            Collections.addAll(fragment.repeatDayOptions, fragment.getResources().getStringArray(R.array.create_mandate_weekly_array));
        } else {
            fragment.repeatDayOptions = new ArrayList<String>();
            Collections.addAll(fragment.repeatDayOptions, fragment.getResources().getStringArray(R.array.create_mandate_repeatDay_array));

        }

        // The repeat dropdown is rebound on every frequency selection, so its options always
        // follow the latest choice.
        fragment.setRepeatDayAdapter(fragment.repeatDayOptions);

        // This overwrites any purposeCode set by SpinnerSelectListener, so whichever dropdown was
        // changed last decides the code.
        if (fragment.frequency.equalsIgnoreCase("ONETIME") || fragment.frequency.equalsIgnoreCase("ONE TIME")) {
            fragment.purposeCode = "00";
            fragment.blockFund = "Y";
        } else {
            fragment.purposeCode = "14";
            fragment.blockFund = "N";

        }

    }
}
