package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.widget.RadioGroup;

import com.zaltelin.CentralBank.R;

/** OnCheckedChangeListener for the date condition radio group. Maps the
 *  selected radio button id to a mandate rule type string. */
class DateConditionRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final CreateMandateFragment fragment;

    public DateConditionRadioListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three buttons, including -1 when the group is cleared, return early
        // and keep the previous mandateRuleType.
        String selectedDateValue = "";
        if (checkedId == R.id.rbBefore) {
            selectedDateValue = "BEFORE";
        } else if (checkedId == R.id.rbOn) {
            selectedDateValue = "ON";
        } else if (checkedId == R.id.rbAfter) {
            selectedDateValue = "AFTER";
        } else {
            return;
        }
        // Only BEFORE, ON or AFTER reach this line.
        fragment.rule = selectedDateValue.toUpperCase();
    }
}
