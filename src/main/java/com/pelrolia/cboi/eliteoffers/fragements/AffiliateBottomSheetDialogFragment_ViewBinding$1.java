/*
 * Keeps the masked mirror field equal to the six-digit entry. Once six characters are typed, it
 * moves focus to the four-digit field. When a boolean resource turns BIN checking on, an unknown
 * prefix instead triggers an alert and the entry is cleared.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.apimanager.BinValidationApi;

public class AffiliateBottomSheetDialogFragment_ViewBinding$1 implements TextWatcher {
  public final AffiliateBottomSheetDialogFragment val$target;

  public AffiliateBottomSheetDialogFragment_ViewBinding$1(AffiliateBottomSheetDialogFragment target) {
    val$target = target;
  }

  @Override
  public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    AffiliateBottomSheetDialogFragment fragment = val$target;
    // Copies the whole current text, not just the changed range, so the mirror matches after every
    // keystroke.
    fragment.edtSixDigitEnc.setText(fragment.edtSixDigit.getText().toString());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    AffiliateBottomSheetDialogFragment fragment = val$target;
    fragment.edtSixDigitEnc.setText(editable.toString());

    // When enabled, the first six digits must be a known BIN
    if (fragment.getResources().getBoolean(R.bool.affiliate_bin_validate) &&
            editable.toString().length() == 6) {
      // For example, "123456" missing from binNumbers shows the invalid-card alert. Clearing the
      // field runs this watcher again with length 0, which takes neither branch.
      if (!BinValidationApi.binNumbers.contains(editable.toString())) {
        Utils.showAlert(fragment.getActivity(),
                fragment.getString(R.string.elite_sdk_error_invalid_card_no),
                null);
        fragment.edtSixDigit.setText("");
      } else {
        fragment.edtFourDigit.requestFocus();
      }
    } else if (editable.toString().length() == 6) {
      fragment.edtFourDigit.requestFocus();
    }
  }
}
