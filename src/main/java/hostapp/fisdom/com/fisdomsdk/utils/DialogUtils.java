/*
 * Shows progress and alert dialogs themed by the current environment, holding one of each in
 * static fields. Showing a progress dialog first dismisses the current one. Both alert builders
 * dismiss any progress dialog and any alert dialog before creating a new one. Exceptions during
 * creation or dismissal are swallowed, so a failure simply leaves no dialog on screen.
 */
package hostapp.fisdom.com.fisdomsdk.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import hostapp.fisdom.com.fisdomsdk.AppConstants;
import hostapp.fisdom.com.fisdomsdk.R;

public class DialogUtils {

	public static ProgressDialog progressDialog;
	public static AlertDialog.Builder alertDialog;
	public static AlertDialog ad;

	public static void cancelProgressDialog() {
		try {
			// The references are cleared only when the dialog was showing; otherwise they stay
			// until the next show overwrites them.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception ignored) {
		}
	}

	public static void cancelAlertDialog() {
		try {
			if (ad != null && ad.isShowing()) {
				ad.dismiss();
				ad = null;
				alertDialog = null;
			}
		} catch (Exception ignored) {
		}
	}
	public static void confirmationDialog(final Context context, String confirmationMessage, String buttonText, final String positiveButtonText, final DialogCallback callback) {
		try {
			cancelProgressDialog();
			cancelAlertDialog();
			// One environment value selects the alternate theme; every other value gets the
			// default one.
			if (AppConstants.ENV.equalsIgnoreCase(AppConstants.ENV_MYWAY)) {
				alertDialog = new AlertDialog.Builder(context, R.style.MyDialogThemeMyWay);
			} else {
				alertDialog = new AlertDialog.Builder(context, R.style.MyDialogThemeFisdom);
			}
			if (!TextUtils.isEmpty(confirmationMessage)) {
				alertDialog.setTitle(confirmationMessage);
			}
			alertDialog.setCancelable(true);
			// positiveButtonText becomes the body and buttonText labels the only button. There is
			// no negative button, and cancelling the dialog calls no callback.
			alertDialog.setMessage(positiveButtonText);

			alertDialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (callback != null) {
						callback.onOK();
					}
				}
			});
			ad = alertDialog.show();
		} catch (Exception ignored) {
		}
	}


	public static void showProgressDialog(final Context mActivity, String message, Boolean cancellable) {
		try {
			cancelProgressDialog();
			if (AppConstants.ENV.equalsIgnoreCase(AppConstants.ENV_MYWAY)) {
				progressDialog = new ProgressDialog(mActivity, R.style.AppCompatAlertDialogStyleMyWay);
			} else {
				progressDialog = new ProgressDialog(mActivity, R.style.AppCompatAlertDialogStyleFisdom);
			}
			// Unboxing a null cancellable throws, and the catch swallows it, so no dialog appears.
			progressDialog.setCancelable(cancellable);
			progressDialog.setMessage(message);
			progressDialog.show();
		} catch (Exception ignored) {
		}
	}

	public static void verificationDialog(final Context mActivity, String positiveButtonText, String negativeButtonText, String message, Boolean isCancelable, final DialogCallback callback) {
		try {
			cancelProgressDialog();
			cancelAlertDialog();
			if (AppConstants.ENV.equalsIgnoreCase(AppConstants.ENV_MYWAY)) {
				alertDialog = new AlertDialog.Builder(mActivity, R.style.MyDialogThemeMyWay);
			} else {
				alertDialog = new AlertDialog.Builder(mActivity, R.style.MyDialogThemeFisdom);
			}
			alertDialog.setMessage(message);
			alertDialog.setCancelable(isCancelable);
			// callback is called without a null check here, so it must not be null.
			alertDialog.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onOK();
				}
			});

			alertDialog.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onCancel();
				}
			});

			// Cancelling with back calls onCancel, the same as the negative button.
			alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					callback.onCancel();
				}
			});
			ad = alertDialog.show();
		} catch (Exception ignored) {
		}
	}

}
