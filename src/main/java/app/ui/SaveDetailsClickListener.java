/*
 * Validates the passenger dialog's fields in a fixed order (salutation, first name, last name,
 * email, mobile) and stores each accepted value on the fragment as it goes. The first failing
 * check shows its own toast and stops, so earlier fields may already be stored on the fragment.
 * Only when every check passes is the dialog dismissed and the fragment's price check submitted.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;

public final class SaveDetailsClickListener implements View.OnClickListener {
	private final ItineraryFragment fragment;
	private final Dialog dialog;

	public SaveDetailsClickListener(ItineraryFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A selected item equal to "Select", ignoring case, counts as no salutation chosen.
		if (!fragment.spinnerTitle.getSelectedItem().toString().equalsIgnoreCase("Select")) {
			fragment.passengerPrefix = fragment.spinnerTitle.getSelectedItem().toString().trim();
			
			if (!fragment.firstNameInput.getText().toString().trim().equalsIgnoreCase("")) {
				// The 3-to-25 range is checked on the untrimmed text but the trimmed text is
				// stored, so "  Al" (4 characters) passes and stores the two-letter "Al"; the last
				// name follows the same rule.
				if (fragment.firstNameInput.getText().toString().length() >= 3 && fragment.firstNameInput.getText().toString().length() <= 25) {
					fragment.passengerFirstName = fragment.firstNameInput.getText().toString().trim();
					
					if (!fragment.lastNameInput.getText().toString().trim().equalsIgnoreCase("")) {
						if (fragment.lastNameInput.getText().toString().length() >= 3 && fragment.lastNameInput.getText().toString().length() <= 25) {
							fragment.passengerLastName = fragment.lastNameInput.getText().toString().trim();
							
							if (!fragment.emailInput.getText().toString().trim().equalsIgnoreCase("")) {
								// The trimmed email is stored before the format check, so an
								// invalid address remains on the fragment after its error toast.
								fragment.passengerEmail = fragment.emailInput.getText().toString().trim();
								
								if (Validation.isValidEmail(fragment.passengerEmail)) {
									if (!fragment.mobileInput.getText().toString().trim().equalsIgnoreCase("")) {
										// The mobile number must be exactly 10 characters after
										// trimming; its characters are not checked here, and an
										// empty or wrong-length entry gets the same toast.
										if (fragment.mobileInput.getText().toString().trim().length() == 10) {
											fragment.passengerMobile = fragment.mobileInput.getText().toString().trim();
											
											dialog.dismiss();
											
											fragment.submitPriceCheck();
										} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_please_enter_valid_mobile_number), 0);
									} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_please_enter_valid_mobile_number), 0);
								} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_invalid_email), 0);
							} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_please_enter_email), 0);
						} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_last_name_length_validation), 0);
					} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_please_enter_last_name), 0);
				} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_first_name_length_validation), 0);
			} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_please_enter_first_name), 0);
		} else Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_error_please_select_salutation), 0);
	}
}
