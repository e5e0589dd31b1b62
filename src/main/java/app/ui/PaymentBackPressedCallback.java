/*
 * Back-press handler for the payment activity, enabled from creation. If the fragment in the
 * container is the payment status screen, back returns to the home screen and finishes the
 * activity; otherwise the user must first confirm exiting in a dialog.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.payment.activity.PaymentActivity;

public final class PaymentBackPressedCallback extends OnBackPressedCallback {
	public final PaymentActivity activity;

	public PaymentBackPressedCallback(PaymentActivity activity) {
		super(true);

		this.activity = activity;
	}

	@Override
	public void handleOnBackPressed() {
		if (activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
				instanceof PaymentStatusFragment) {

			Utils.backToHomeScreen(activity);
			activity.finish();

		} else {
			// The dialog's confirm listener receives this callback rather than the activity.
			Utils.showConfirmationDialog(activity, activity.getString(R.string.elite_sdk_exit),
					activity.getString(R.string.elite_sdk_exit_confirmation), activity.getString(R.string.elite_sdk_yes_btn_txt),
					activity.getString(R.string.elite_sdk_no_btn_txt), true, new ConfirmDialogListener(this));
		}
	}
}
