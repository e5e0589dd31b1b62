/*
 * Validates the dialog's inputs when proceed is tapped. Only if every check passes does it pass
 * the values to the fragment's proceedListener and dismiss the dialog. Checks run in a fixed order
 * and stop at the first failure, so one error shows at a time.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.text.TextUtils;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;

public class AffiliateBottomSheetDialogFragment_ViewBinding$3 extends DebouncingOnClickListener {
  public final AffiliateBottomSheetDialogFragment val$target;

  public AffiliateBottomSheetDialogFragment_ViewBinding$3(AffiliateBottomSheetDialogFragment target) {
    val$target = target;
  }

  @Override
  public void doClick(View p0) {
    AffiliateBottomSheetDialogFragment fragment = val$target;
    boolean valid = true;
    if (TextUtils.isEmpty(fragment.edtSixDigit.getText().toString())) {
      Utils.showInputEditTextError(fragment.edtSixDigit, fragment.getString(R.string.elite_sdk_field_empty));
      valid = false;
    } else if (fragment.edtSixDigitEnc.getText().toString().length() < 6) {
      Utils.showInputEditTextError(fragment.edtSixDigit, fragment.getString(R.string.elite_sdk_specify_sixdigit));
      valid = false;
    } else if (TextUtils.isEmpty(fragment.edtFourDigit.getText().toString())) {
      Utils.showInputEditTextError(fragment.edtFourDigit, fragment.getString(R.string.elite_sdk_field_empty));
      valid = false;
    } else if (fragment.edtFourDigit.getText().toString().length() < 4) {
      Utils.showInputEditTextError(fragment.edtFourDigit, fragment.getString(R.string.elite_sdk_specify_fourdigit));
      valid = false;
    } else if (TextUtils.isEmpty(fragment.edtMobile.getText().toString())) {
      Utils.showInputEditTextError(fragment.edtMobile, fragment.getString(R.string.elite_sdk_field_empty));
      valid = false;
    } else if (fragment.edtMobile.getText().toString().length() < 10) {
      Utils.showInputEditTextError(fragment.edtMobile, fragment.getString(R.string.elite_sdk_error_please_enter_valid_mobile_number));
      valid = false;
    } else if (!fragment.check_terms_cond.isChecked()) {
      // The terms error is a toast rather than a field error, and it uses the activity field, not
      // getActivity().
      Utils.getToastMsg(fragment.activity, fragment.activity.getString(R.string.elite_sdk_error_please_accept_tnc), 0);
      valid = false;
    }
    if (valid) {
      //true means all fields are valid
      fragment.proceedListener.onClick(fragment.edtSixDigit.getText().toString(), fragment.edtFourDigit.getText().toString(), fragment.edtMobile.getText().toString());
      fragment.dismiss();
    }
  }
}
