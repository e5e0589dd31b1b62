/*
 * Checks an SSO token with the SSO service and drives the dialogs shown on failure. validateToken
 * either shows an error dialog for an empty token or sends a validate request whose result goes to
 * a GuestTokenCallback holding this validator. showRetryDialog offers a retry twice, counted in
 * retryCount, before it falls back to the error dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.common.model.SsoTokenValidateRequest;

/**
 * Validates the SSO token and retries on failure
 */
public final class SsoTokenValidator {

    public final AppCompatActivity activity;
    public final String ssoToken;
    public final HomeScreenLoader listener;
    public int retryCount;

    public SsoTokenValidator(AppCompatActivity activity, String ssoToken, HomeScreenLoader listener) {
        this.activity = activity;
        this.ssoToken = ssoToken;
        this.listener = listener;
    }

    public final void validateToken() {
        // An empty or null token shows the not-found error and sends no request.
        if (TextUtils.isEmpty(ssoToken)) {
            showErrorDialog(activity, activity.getResources().getString(R.string.elite_sdk_sso_token_not_found_error));
            return;
        }
        SsoTokenValidateRequest validateRequest = new SsoTokenValidateRequest();
        validateRequest.setmActivityContext(activity);
        validateRequest.setResponseType(new MemberTokenResponseType());
        validateRequest.setBaseUrl(AppConfig.ssoUrl);
        validateRequest.setHeaders(ModuleIdParams.getDefaultHeaders());
        // The request goes to the path "validate" under AppConfig.ssoUrl, with the default module
        // headers and a MemberTokenResponseType for parsing the reply.
        validateRequest.setUrl("validate");
        validateRequest.setSso_token(ssoToken);
        ApiClient.getInstance().request(validateRequest, new GuestTokenCallback(this), true);
    }

    public static void showErrorDialog(AppCompatActivity activity, String message) {
        if (!activity.isFinishing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.EliteSdkCustomDialogTheme);
            dialog.setMessage(message);
            // Not cancelable, so back presses and taps outside cannot close it; the OK button's
            // FinishActivityClickListener2 handles the close.
            dialog.setCancelable(false);
            dialog.setPositiveButton(R.string.elite_sdk_txt_ok, new FinishActivityClickListener2(activity));
            AlertDialog alertDialog = dialog.create();
            // Any exception from show is swallowed, so a failed display leaves no dialog and
            // causes no crash.
            try {
                alertDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public static void showRetryDialog(SsoTokenValidator validator) {
        if (validator.activity != null && (!validator.activity.isFinishing())) {
            // The post-increment compares the old count: 0 and 1 show the retry dialog, and 2
            // shows the generic error instead. The count rises on each call made while the
            // activity is present and not finishing.
            if (validator.retryCount++ < 2) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(validator.activity, R.style.EliteSdkCustomDialogTheme);
                dialog.setMessage(validator.activity.getResources().getString(R.string.elite_sdk_error_text));
                dialog.setCancelable(false);
                dialog.setPositiveButton(R.string.elite_sdk_btn_retry, new DismissClickListener2(validator))
                        .setNegativeButton(R.string.elite_sdk_txt_cancel, new FinishActivityDialogListener(validator));
                /* create alert dialog*/
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            } else {
                showErrorDialog(validator.activity,
                        validator.activity.getResources().getString(R.string.elite_sdk_generic_api_error));
            }
        }
    }
}
