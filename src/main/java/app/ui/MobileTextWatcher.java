/*
 * Watches the mobile number field of the recharge fragment. Every change clears the field's error,
 * and once the trimmed text is exactly 10 characters it hides the keyboard. It then either starts
 * fetching the recharge operators or shows the invalid-number error.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;

import java.util.HashMap;

public final class MobileTextWatcher implements TextWatcher {

    public final MobileRechargeFragment fragment;

    public MobileTextWatcher(MobileRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The error is cleared first so a stale message disappears as soon as the user edits.
        fragment.binding.mobileLayout.setErrorEnabled(false);
        fragment.binding.mobileLayout.setError(null);
        // Only a trimmed length of exactly 10 goes further; 9 or 11 characters only clear the
        // error.
        if (fragment.binding.mobileEdit.getText() != null &&
                fragment.binding.mobileEdit.getText().toString().trim().length() == 10) {
            if (fragment.getActivity() != null)
                Utils.hideKeyboard(fragment.getActivity());

            // The validation runs on the untrimmed text.
            if (Validation.validateIsMobile(fragment.binding.mobileEdit.getText().toString())) {
                if (fragment.getActivity() != null) {
                    // A new loader is created for each qualifying change, and only while the
                    // fragment is attached; the module id is a fixed request parameter.
                    RechargeOperatorsLoader loader = new RechargeOperatorsLoader(fragment);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("ModuleId", "99aff46f-bdfa-11e7-8376-00155d0a0867");
                    loader.fetchOperators(fragment.getActivity(), param);
                }
            } else {
                // A 10-character number that fails validation re-enables the error with the
                // invalid-number message.
                fragment.binding.mobileLayout.setErrorEnabled(true);
                fragment.binding.mobileLayout.setError(
                        fragment.getActivity().getResources().getString(R.string.elite_sdk_error_invalid_mobile_number));
            }
        }
    }
}
