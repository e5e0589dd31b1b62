/*
 * Handles the result of a token request for TokenManager, and every outcome first hides the
 * client's progress loader. Request codes 50 and 51 select the flow. On a failure, or on a
 * response that is unsuccessful or lacks data, code 50 shows an error dialog and code 51 a retry
 * dialog. On success, code 50 saves member access and refresh tokens and drops the guest token,
 * while code 51 saves the access token as the guest token and drops the member tokens. Then the
 * Authorization header is set from the stored token when there is one, and the header map goes to
 * TokenManager's callback.
 */
package app.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class TokenApiCallback implements Callback {
    public final ApiClient2 service;
    public final ApiRequest request;
    public final TokenManager listener;

    public TokenApiCallback(ApiClient2 service, ApiRequest request, TokenManager listener) {
        this.service = service;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ProgressBarHelper progressBarHelper = service.loader;
        if (progressBarHelper != null) {
            progressBarHelper.hide();
        }
        // Failures are split into HTTP errors, I/O errors and anything else. All three branches
        // end in the same choice of dialog by request code, and any code other than 50 or 51 gets
        // no dialog.
        boolean z = t instanceof HttpException;
        TokenManager tokenManager = listener;
        ApiRequest request2 = request;
        if (z) {
            Response response = ((HttpException) t).response();
            response.raw().request().url().getClass();
            int code = AppException.DEFAULT_CODE;
            new AppException(response.raw().code() + " " + response.raw().message(), null);
            int networkRequestCode = request2.getNetworkRequestCode();
            if (networkRequestCode != 50) {
                if (networkRequestCode == 51) {
                    tokenManager.showRetryDialog();
                }
            } else {
                tokenManager.showErrorDialog();
            }
            return;
        }
        if (t instanceof IOException) {
            IOException iOException = (IOException) t;
            new AppException(iOException.getMessage(), iOException);
            int networkRequestCode2 = request2.getNetworkRequestCode();
            if (networkRequestCode2 != 50) {
                if (networkRequestCode2 == 51) {
                    tokenManager.showRetryDialog();
                }
            } else {
                tokenManager.showErrorDialog();
            }
            return;
        }
        new AppException(t.getMessage(), t);
        int networkRequestCode3 = request2.getNetworkRequestCode();
        if (networkRequestCode3 != 50) {
            if (networkRequestCode3 == 51) {
                tokenManager.showRetryDialog();
            }
        } else {
            tokenManager.showErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CommonJsonObjModel commonJsonObjModel;
        ApiClient2 apiClient2 = service;
        ProgressBarHelper progressBarHelper = apiClient2.loader;
        if (progressBarHelper != null) {
            progressBarHelper.hide();
        }
        ApiRequest apiRequest = request;
        // A null response, a null body or a request without a response type yields no model, which
        // falls into the failure handling below.
        if (response == null || response.body() == null || apiRequest.getResponseType() == null) {
            commonJsonObjModel = null;
        } else {
            // The body arrives as a Gson JsonElement; it is turned back into text and parsed into
            // the request's response type, which the success branches use as a CommonJsonObjModel
            // holding a TokenResponse.
            commonJsonObjModel = (CommonJsonObjModel) ApiClient2.fromJson(apiClient2, ((JsonElement) response.body()).toString(), apiRequest.getResponseType().getType());
        }
        int networkRequestCode = apiRequest.getNetworkRequestCode();
        TokenManager tokenManager = listener;
        if (commonJsonObjModel == null || !commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null) {
            if (networkRequestCode != 50) {
                if (networkRequestCode == 51) {
                    tokenManager.showRetryDialog();
                }
            } else {
                tokenManager.showErrorDialog();
            }
        } else {
            if (networkRequestCode != 50) {
                if (networkRequestCode == 51) {
                    // Code 51 keeps only a guest token: the member and refresh tokens are removed
                    // first, then the new access token is saved under guest_token.
                    SessionTokenHolder session = tokenManager.session;
                    String accessToken = ((TokenResponse) commonJsonObjModel.getData()).getAccessToken();
                    session.getClass();
                    SharedPrefsManager store = SharedPrefsManager.getInstance();
                    store.removeKey("member_token");
                    store.removeKey("refresh_token");
                    // commit() stores the value before returning, so getAuthToken below can
                    // already see the new token.
                    store.preferences.edit().putString("guest_token", accessToken).commit();
                }
            } else {
                // Code 50 removes the guest token, then saves the access token under member_token
                // and the refresh token under refresh_token.
                SessionTokenHolder session = tokenManager.session;
                TokenResponse data = (TokenResponse) commonJsonObjModel.getData();
                session.getClass();
                SharedPrefsManager store = SharedPrefsManager.getInstance();
                store.removeKey("guest_token");
                String accessToken = data.getAccessToken();
                SharedPreferences preferences = store.preferences;
                preferences.edit().putString("member_token", accessToken).commit();
                String refreshToken = data.getRefreshToken();
                preferences.edit().putString("refresh_token", refreshToken).commit();
            }
            tokenManager.session.getClass();
            // With an empty token, or no header map, no Authorization header is added; otherwise
            // the value becomes "Bearer " followed by the stored token.
            boolean isEmpty = TextUtils.isEmpty(SessionTokenHolder.getAuthToken());
            HashMap hashMap = tokenManager.headers;
            if (!isEmpty && hashMap != null) {
                tokenManager.session.getClass();
                hashMap.put("Authorization", "Bearer " + SessionTokenHolder.getAuthToken());
            }
            // The map is delivered after every successful response, even when it is null or has no
            // Authorization entry, including for codes other than 50 and 51, which save no tokens.
            tokenManager.callback.deliver(hashMap);
        }
    }
}
