/*
 * Makes sure a member auth token exists before work goes on. If the session already holds one, the
 * callback gets null at once. Otherwise a generate-token request is sent to the member API, with
 * this object handling the reply. refreshToken sends the saved refresh token when a member token
 * is stored, and otherwise falls back to generating one. Both paths reuse a single request object,
 * so a header added by a refresh stays on it for later calls.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;

import java.util.HashMap;

public class TokenManager {

    public final AppCompatActivity activity;
    public final SessionTokenHolder session;
    public final ResultCallback2 callback;
    public final HashMap<String, String> headers;
    public final ApiRequest request;

    public TokenManager(AppCompatActivity activity, ApiRequest request, ResultCallback2 callback) {
        this.activity = activity;
        this.session = new SessionTokenHolder(activity);
        // The caller's headers are kept here, while the token request gets a new map filled from
        // the token headers.
        this.headers = request.getHeaders();
        this.request = new ApiRequest();
        HashMap<String, String> newHeaders = new HashMap<String, String>();
        newHeaders.putAll(ModuleIdParams.getTokenHeaders());
        this.request.setHeaders(newHeaders);
        this.callback = callback;

        SharedPrefsManager.initialize2(activity);
    }

    public void ensureToken() {
        if (!TextUtils.isEmpty(session.getAuthToken())) {
            // Null is passed because no token was fetched. A null or empty token counts as absent.
            callback.deliver(null);
        } else {
            requestToken();
        }
    }

    public void requestToken() {
        ApiRequest tokenRequest = request;
        tokenRequest.setBaseUrl(AppConfig.memberApiUrl);
        tokenRequest.setUrl("GenerateToken");
        tokenRequest.setmActivityContext(session.activity);
        tokenRequest.setParams(null);
        tokenRequest.setData(null);
        tokenRequest.setResponseType(new TokenResponseType());
        tokenRequest.setNetworkRequestCode(51);
        ApiClient.getInstance().fetch(tokenRequest, this);
    }

    public void refreshToken() {
        // A refresh is tried only when a member token was saved. The refresh token is read with a
        // null default, so a missing one puts a null value under RefreshToken.
        if (SharedPrefsManager.getInstance().preferences.contains("member_token")) {
            ApiRequest refreshRequest = request;
            HashMap<String, String> requestHeaders = refreshRequest.getHeaders();
            requestHeaders.put("RefreshToken", SharedPrefsManager.getInstance().preferences.getString("refresh_token", null));
            refreshRequest.setUrl("RefreshToken");
            refreshRequest.setBaseUrl(AppConfig.memberApiUrl);
            refreshRequest.setResponseType(new TokenResponseTypeToken());
            refreshRequest.setParams(null);
            refreshRequest.setmActivityContext(session.activity);
            refreshRequest.setData(null);
            refreshRequest.setNetworkRequestCode(50);
            ApiClient.getInstance().fetch(refreshRequest, this);
        } else {
            requestToken();
        }
    }

    public void showErrorDialog() {
        // Skipped when the activity is null or finishing, so no dialog is built for a closing
        // screen.
        if (activity != null && !activity.isFinishing()) {

            // Not cancelable, so the user must press OK, which LogoutDialogListener handles.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EliteSdkCustomDialogTheme);

            String msg = activity.getString(R.string.elite_sdk_error_text);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.elite_sdk_txt_ok, new LogoutDialogListener(this));
            builder.create().show();
        }
    }

    public void showRetryDialog() {
        // Unlike showErrorDialog, this also checks isDestroyed, and checks both again just before
        // showing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EliteSdkCustomDialogTheme);

            String msg = activity.getString(R.string.elite_sdk_error_text);
            builder.setMessage(msg);
            builder.setCancelable(false);
            // Retry goes to ConfirmDialogClickListener and exit goes to FinishActivityListener,
            // each given this manager.
            builder.setPositiveButton(R.string.elite_sdk_btn_retry, new ConfirmDialogClickListener(this));
            builder.setNegativeButton(R.string.elite_sdk_btn_exit, new FinishActivityListener(this));
            Dialog dialog = builder.create();

            if (activity instanceof AppCompatActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        }
    }
}
