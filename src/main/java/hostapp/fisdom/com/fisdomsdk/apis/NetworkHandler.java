/*
 * Builds HTTP calls and queues them on a shared Volley queue. Every request sends a JSON
 * User-Agent header, uses a 30-second timeout with no retries and carries TAG, so cancelAll can
 * drop them together. Responses are JSON objects whose "_encr_payload" field is decrypted with
 * AESEncryption before it goes to NetworkCallback.onSuccess. The login call encrypts its request
 * body the same way and stores session cookies from the response headers in preferences. The SDK's
 * static appContext must be set before any method here runs.
 */
package hostapp.fisdom.com.fisdomsdk.apis;

import android.os.Build;
import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import hostapp.fisdom.com.fisdomsdk.AppConstants;
import hostapp.fisdom.com.fisdomsdk.AppSavedData;
import hostapp.fisdom.com.fisdomsdk.FisdomSdk;
import hostapp.fisdom.com.fisdomsdk.utils.AESEncryption;
import hostapp.fisdom.com.fisdomsdk.utils.FisdomCallbackInterface;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHandler {

    /**
     * Tag set on every request built here; cancelAll matches on it.
     */
    public static final String TAG = "FisdomSdk";
    /**
     * Per-attempt timeout in milliseconds: 30 × 1000 = 30,000.
     */
    public static final int API_TIMEOUT_TIME = 30 * 1000;
    /**
     * Assigned elsewhere and sent as the webkit field of useragent(). While it is null,
     * JSONObject.put removes the key, so the header has no webkit field.
     */
    public static String WEBKIT_USER_AGENT;

    /**
     * Cancelling all network calls happening throughout the app
     */
    public static void cancelAll() {
        // Only requests tagged TAG are cancelled, and Volley delivers no callback for a cancelled
        // request.
        VolleySingleton.getInstance(FisdomSdk.appContext).getRequestQueue().cancelAll(TAG);
    }

    public static String getDeviceId() {
        // ANDROID_ID from secure settings, read through the static appContext.
        return Settings.Secure.getString(FisdomSdk.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String useragent() {
        // Fallback header value, returned unchanged if building the JSON throws.
        String userAgent = "android";
        try {
            JSONObject agent = new JSONObject();
            agent.put("platform", "android");
            agent.put("version", "4.7");
            agent.put("deviceid", getDeviceId());
            agent.put("model", Build.MANUFACTURER.toUpperCase());
            agent.put("osversion", Build.VERSION.SDK_INT);
            agent.put("webkit", WEBKIT_USER_AGENT);
            // Produces a string such as
            // {"platform":"android","version":"4.7","deviceid":"…","model":"<MANUFACTURER>","osversion":33,"webkit":"…"}.
            userAgent = agent.toString();
        } catch (JSONException ignored) {
        }
        return userAgent;
    }

    public static void logout(final NetworkCallback networkCallback) {
        // The three wrappers differ only in the path they append to SERVER_BASE_URL; each
        // delegates to performGetCall.
        final String url = AppConstants.SERVER_BASE_URL + "/api/logout";
        performGetCall(url, networkCallback);
    }

    public static void getUserAccountSnapShot(final NetworkCallback networkCallback) {
        final String url = AppConstants.SERVER_BASE_URL + "/api/user/getaccountsnapshot";
        performGetCall(url, networkCallback);
    }

    public static void pingFisdomServer(final NetworkCallback networkCallback) {
        final String url = AppConstants.SERVER_BASE_URL + "/api/iam/ping";
        performGetCall(url, networkCallback);
    }

    public static void performGetCall(final String url, final NetworkCallback networkCallback) {
        // A reply that isn't JSON, lacks "_encr_payload" or fails decryption goes to onFailure
        // with the exception's message. Network and HTTP errors go to onFailure with Volley's
        // message. With a null callback, the outcome is dropped silently.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {

            showLog(response);
            try {
                JSONObject jsonA = new JSONObject(response);
                String encryptedResponse = jsonA.getString("_encr_payload");
                if (networkCallback != null) {
                    networkCallback.onSuccess(AESEncryption.decrypt(encryptedResponse));
                }
            } catch (JSONException | IllegalStateException e) {
                if (networkCallback != null) {
                    networkCallback.onFailure(e.getMessage());
                }
            }

        }, error -> {
            showLog(error.getMessage());
            if (networkCallback != null) {
                networkCallback.onFailure(error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("User-Agent", useragent());
                return params;
            }
        };
        // 30 s per attempt, 0 retries and a backoff multiplier of 1.0 make a single try that fails
        // after 30 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(API_TIMEOUT_TIME,
                0,
                1.0F));
        stringRequest.setTag(TAG);
        VolleySingleton.getInstance(FisdomSdk.appContext).addToRequestQueue(stringRequest);
    }

    public static void callLogin(final JSONObject params, final String partner, final FisdomCallbackInterface sdkCallback, final NetworkCallback networkCallback) {

        // Each login installs a new CookieManager as the process-wide default, replacing the
        // previous handler and any cookies it held.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        String url = AppConstants.SERVER_BASE_URL + "/api/partner/{partner_code}/user/login";
        // For example, partner "abc" gives SERVER_BASE_URL + "/api/partner/abc/user/login".
        url = url.replace("{partner_code}", partner);
        JSONObject postData = new JSONObject();
        try {
            postData.put("_encr_payload", AESEncryption.encrypt(params.toString()));
        } catch (Exception e) {
            // If encryption fails, the failure is reported through sdkCallback and no request is
            // sent.
            sdkCallback.onInitializationFailed("Something went wrong");
            return;
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, postData,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // With a null networkCallback the response is ignored. A missing field or
                        // a failed decryption is reported through
                        // sdkCallback.onInitializationFailed, not through onFailure.
                        if (networkCallback != null) {
                            try {
                                String encryptedResponse = response.getString("_encr_payload");
                                networkCallback.onSuccess(AESEncryption.decrypt(encryptedResponse));
                            } catch (Exception e) {
                                sdkCallback.onInitializationFailed("Something went wrong");
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (networkCallback != null) {
                    networkCallback.onFailure(error.getMessage());
                }
            }
        }) {

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                showLog(response.data.toString());

                // Runs on a Volley worker thread before delivery. allHeaders keeps repeated
                // headers, so each Set-Cookie line is checked. The whole header value, attributes
                // included, is saved under the session or auth preference depending on which
                // cookie name it contains; a value containing both names is saved under both.
                // Cookies are saved even if the body later fails to parse.
                for (int i = 0; i < response.allHeaders.size(); i++) {
                    String key = response.allHeaders.get(i).getName();
                    String value = response.allHeaders.get(i).getValue();
                    if ("Set-Cookie".equalsIgnoreCase(key)) {
                        showLog(key + " - " + value);
                        if (value.contains("plutus-session")) {
                            AppSavedData.setPreferenceString(AppSavedData.PREF_SAVED_SESSION, value);
                        }
                        if (value.contains("plutus-auth")) {
                            AppSavedData.setPreferenceString(AppSavedData.PREF_SAVED_HEADER, value);
                        }
                    }
                }
                // JSON parsing happens here. A body that isn't a JSON object becomes a parse error
                // delivered to onErrorResponse.
                return super.parseNetworkResponse(response);
            }

            @Override
            public void deliverResponse(JSONObject response) {
                showLog(response.toString());
                super.deliverResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("User-Agent", useragent());
                return params;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                API_TIMEOUT_TIME,
                0,
                1.0F));
        jsonObjReq.setTag(TAG);
        VolleySingleton.getInstance(FisdomSdk.appContext).addToRequestQueue(jsonObjReq);
    }

    public static void showLog(String message) {
    }
}
