/*
 * Account spinner handler for ForgotPasswordOtpFragment. It records the chosen label and the
 * accountNumbers entry at the same position, and enables the account-number field only for a real
 * choice.
 */
package com.zaltelin.centralbankupi.Registration;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SecurityQuestionSelectedListener implements AdapterView.OnItemSelectedListener {

  public final ForgotPasswordOtpFragment fragment;

  public SecurityQuestionSelectedListener(ForgotPasswordOtpFragment fragmentReference) {
    fragment = fragmentReference;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.pendingText = fragment.accountSpinner.getSelectedItem().toString();
    fragment.pendingLabel = (String) fragment.accountNumbers.get(i);
    try {
      Log.d("NPCI", "selectedQuesFromDropDown : " + fragment.pendingText);
    } catch (Exception e) {
    }

    // The field is left alone until attemptCount passes 1. Starting from 0, the first callback
    // gives 1 and changes nothing, and the second gives 2. From then on, "Select" clears and
    // disables the field.
    fragment.attemptCount++;

    if (fragment.attemptCount > 1) {
      if (fragment.pendingText.equals("Select")) {
        fragment.accountNoEditText.getText().clear();
        fragment.accountNoEditText.setEnabled(false);
      } else {
        fragment.accountNoEditText.setEnabled(true);
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {}
}
