/*
 * Switches the UPI number input between the two radio choices. Choosing the mobile number locks
 * the field, fills it from the "FGH" preference and hides the availability and criteria views.
 * Choosing a custom number clears and unlocks the field, attaches the availability watcher and
 * shows those views again. The mobileNumberSelected flag set here decides which checks the submit
 * handler runs.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.text.InputFilter;
import android.view.View;
import android.widget.RadioGroup;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

class UpiTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateUpiNumberFragment fragment;

    public UpiTypeChangeListener(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbMobileNo) {
            fragment.mobileNumberSelected = true;
            fragment.cancelButton.setVisibility(View.VISIBLE);
            // The watcher is detached before setText, so filling in the mobile number sends no
            // availability request.
            fragment.upiNumberInput.removeTextChangedListener(fragment.textWatcher);
            fragment.upiNumberInput.setEnabled(false);
            // The filter is set before setText, and TextView applies filters to text set in code
            // as well, so the filled value is capped at 10 characters.
            fragment.upiNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            String mobile = AppPrefs.getInstance().getString("FGH");
            // a 12-digit number carries a 2-digit prefix that is stripped here
            if (AppPrefs.getInstance().getString("FGH").length() == 12) {
                fragment.upiNumberInput.setText(mobile.substring(2));
            } else {
                fragment.upiNumberInput.setText(mobile);
            }
            fragment.availabilityText.setVisibility(View.GONE);
            fragment.upiNumberLayout.setBackground(fragment.getResources().getDrawable(R.color.LighterGrey));
            fragment.criteriaLayout.setVisibility(View.INVISIBLE);
            return;
        }
        if (checkedId == R.id.rbCustomUPINumber) {
            fragment.mobileNumberSelected = false;
            fragment.cancelButton.setVisibility(View.GONE);
            // The field is cleared before the watcher is re-attached, so clearing it sends no
            // request.
            fragment.upiNumberInput.setText("");
            fragment.upiNumberInput.setEnabled(true);
            fragment.upiNumberInput.addTextChangedListener(fragment.textWatcher);
            // Custom entries are capped at 9 characters, and the watcher starts checking at 8.
            fragment.upiNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            fragment.availabilityText.setVisibility(View.VISIBLE);
            fragment.availabilityText.setText("");
            fragment.upiNumberLayout.setBackground(null);
            fragment.criteriaLayout.setVisibility(View.VISIBLE);
        }
    }
}
