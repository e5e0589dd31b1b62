/*
 * Records the chosen mandate purpose by name and looks up its code.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.Utils.AppUtils;

/**
 * OnItemClickListener on the purpose dropdown; stores the selected mandate
 * name and its code.
 */
class SpinnerSelectListener implements AdapterView.OnItemClickListener {

    public final CreateMandateFragment fragment;

    public SpinnerSelectListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.mandateName = fragment.purposeDropDown.getText().toString();
        // The code is looked up by displayed name through AppUtils.getMandateCode; a later
        // frequency selection overwrites purposeCode again.
        fragment.purposeCode = AppUtils.getMandateCode(fragment.getContext(), fragment.mandateName);
        String nameMessage = "Spn" + fragment.mandateName;
        try {
            Log.d("NPCI", nameMessage);
        } catch (Exception e) {
        }
        String codeMessage = "Spn" + fragment.purposeCode;
        try {
            Log.d("NPCI", codeMessage);
        } catch (Exception e) {
        }
    }
}
