/*
 * Makes sure an access token exists before a caller goes on. checkTokenValidity asks TokenOperator
 * for a stored member or guest token and, if one is found, calls the listener at once. Otherwise
 * generateToken sends a "GenerateToken" request through NetworkService.get, with this object as
 * the NetworkResponse handler. The class owns its own Request, built in the constructor with
 * headers copied from FcmExecutors.m0() rather than taken from the caller's request, and it reuses
 * that Request on every retry. handleRequestCode turns request code 51, the token call, into a
 * retry dialog and code 50 into a session-expired dialog.
 */
package com.pelrolia.cboi.networking.tokenoperation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.networking.interfaces.NetworkResponse;
import com.pelrolia.cboi.networking.preferences.NetworkPreference;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;

import java.util.HashMap;

public class TokenManager<T> implements NetworkResponse {

    public Context context;
    public TokenOperator tokenOperator;
    public HashMap<String, String> headers;
    public Request<T> request;
    public TokenValidityListener listener;

    public interface TokenValidityListener {
        void onValidToken(HashMap<String, String> headerMap);
    }

    /**
     * The caller's request gives only its headers, kept in the headers field. The request actually
     * sent is a new Request whose header map is filled with putAll, so later changes to the
     * FcmExecutors.m0() map do not reach it. NetworkPreference.initialize2 runs here, so it comes
     * before any token lookup.
     */
    public TokenManager(Context context, Request<T> request, TokenValidityListener listener) {
        this.context = context;
        tokenOperator = new TokenOperator(context);
        headers = request.getHeaders();
        this.request = new Request<>();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.putAll(FcmExecutors.m0());
        this.request.setHeaders(headerMap);
        this.listener = listener;
        NetworkPreference.initialize2(context);
    }

    /**
     * When a token is already stored, the listener receives null instead of a header map, so it
     * must accept null. When no token is stored, the listener is not called here, and the outcome
     * comes back through this object as the NetworkResponse.
     */
    public void checkTokenValidity() {
        if (tokenOperator.hasToken()) {
            listener.onValidToken(null);
        } else {
            generateToken();
        }
    }

    /**
     * Codes other than 50 and 51 are ignored. 51 is the code that generateToken puts on its
     * request.
     */
    public void handleRequestCode(int requestCode) {
        switch (requestCode) {
            case 51:
                showRetryDialog();
                break;
            case 50:
                showSessionExpiredDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. Params and
     * data are cleared on each call because the same Request object is reused, for example when
     * Retry in showRetryDialog calls this again.
     */
    public final void generateToken() {
        request.setBaseUrl(ApiConfiguration.baseUrl);
        request.setUrl("GenerateToken");
        request.setmActivityContext((AppCompatActivity) tokenOperator.context);
        request.setParams(null);
        request.setData(null);
        request.setResponseType(new TokenResponseTypeToken());
        request.setNetworkRequestCode(51);
        NetworkService.getInstance().get(request, this);
    }

    public final void showSessionExpiredDialog() {
        // Returns without a dialog when there is no context or the activity is finishing, so no
        // window is attached to an activity that is going away.
        if (context == null || ((AppCompatActivity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EliteSdkCustomDialogTheme);
        builder.setMessage(context.getString(R.string.elite_sdk_error_text));
        // The dialog is not cancelable, so OK is the only way out; OK clears the session and then
        // returns to the home screen.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.elite_sdk_txt_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SessionManager.getInstance(context).clearSession(context);
                Utils.backToHomeScreen((AppCompatActivity) context);
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    public final void showRetryDialog() {
        // Besides the checks in showSessionExpiredDialog, this also returns once the activity is
        // destroyed.
        if (context == null || ((AppCompatActivity) context).isFinishing() || ((AppCompatActivity) context).isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EliteSdkCustomDialogTheme);
        builder.setMessage(context.getString(R.string.elite_sdk_error_text));
        builder.setCancelable(false);
        // Retry dismisses the dialog and calls generateToken again with the same Request; Exit
        // finishes the activity.
        builder.setPositiveButton(R.string.elite_sdk_btn_retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                generateToken();
            }
        }).setNegativeButton(R.string.elite_sdk_btn_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((AppCompatActivity) context).finish();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
}
