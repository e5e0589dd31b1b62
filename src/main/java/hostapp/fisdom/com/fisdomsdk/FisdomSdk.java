/*
 * Runs one shared SDK session for a host app: it logs a partner user in through
 * NetworkHandler.callLogin, opens the FisdomSdkStart activity, and reports progress through the
 * static FisdomCallbackInterface. A startFisdom call with login data clears any old login state,
 * starts the activity, sets the environment and base URL, and then logs in. A successful login
 * copies the server's interval settings into AppConstants, restarts three self-repeating timers
 * (heartbeat to the host, watchdog on the host's beats, server ping), and launches the web view.
 * The host must call getInstance(Context) first, since every activity start uses appContext. It
 * keeps the session alive by calling sendPartnerHeartBeat. logoutFisdom or sessionTimedOut ends
 * the session: each stops the timers, clears saved data and nulls appContext.
 */
package hostapp.fisdom.com.fisdomsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hostapp.fisdom.com.fisdomsdk.apis.NetworkCallback;
import hostapp.fisdom.com.fisdomsdk.apis.NetworkHandler;
import hostapp.fisdom.com.fisdomsdk.utils.FisdomCallbackInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class FisdomSdk {

    /**
     * Process-wide singleton, created lazily by getInstance(Context); FisdomSdkStart reaches it
     * through the no-argument getInstance.
     */
    public static FisdomSdk instance;
    public static Context appContext;
    public static FisdomCallbackInterface fisdomCallbackInterface;
    /**
     * result is the login response's inner "result" object and stays null until a login succeeds;
     * getPreFetchedData sends it to the activity, and partnerUserData is its "partner_user_data"
     * part passed to the host.
     */
    public JSONObject result, partnerUserData;
    public String partnerCode;
    public boolean isLoggedIn = false;
    /**
     * SystemClock.elapsedRealtime() in milliseconds when the host last called
     * sendPartnerHeartBeat; 0 means no beat yet, which partnerBeatExists treats as alive.
     */
    public long partnerLastBeatTimeStamp;
    public String mModule;

    /**
     * Host beats that may be missed before timeout: with hostToSdkInterval 10, the session ends
     * once 30 seconds pass without a beat.
     */
    public int maxMissBeatAllowed = 3;

    /**
     * Handler() binds to the looper of the constructing thread, so the instance must be created on
     * a thread with a looper; each handler runs one self-reposting runnable.
     */
    public final Handler hearBeatHandler = new Handler();
    public final Handler hostSessionHandler = new Handler();
    public final Handler fisdomServerPingHandler = new Handler();

    public FisdomSdk() {
        partnerUserData = null;
    }

    @NonNull
    public static FisdomSdk getInstance(@NonNull Context context) {
        if (instance == null)
            instance = new FisdomSdk();
        // Reassigned on every call, so calling it again after logout or timeout, which null
        // appContext, makes activity starts possible again.
        appContext = context.getApplicationContext();
        return instance;
    }

    @Nullable
    public static FisdomSdk getInstance() {
        return instance;
    }

    @Nullable
    private JSONObject getPreFetchedData() {
        try {
            if (TextUtils.isEmpty(partnerCode) || result == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            obj.put("partner", partnerCode);
            obj.put("user_data", result);
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    private void initializeFisdomSDK(JSONObject userData, String partnerCode, String env, FisdomCallbackInterface callback) {

        try {
            // Clearing these makes getPreFetchedData return null and makes openView refuse to
            // launch until this login succeeds.
            result = null;
            this.partnerCode = null;
            isLoggedIn = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The activity opens before the network login so the UI shows during the request; because
        // of the reset above, this intent carries no user data.
        Intent intent = FisdomSdkStart.getIntent(appContext, getPreFetchedData());
        appContext.startActivity(intent);

        // A throwaway WebView supplies the default WebKit user agent, which NetworkHandler must
        // have before callLogin runs.
        WebView webView = new WebView(appContext);
        NetworkHandler.WEBKIT_USER_AGENT = webView.getSettings().getUserAgentString();
        AppConstants.ENV = env;
        AppConstants.updateBaseUrl(env);
        fisdomCallbackInterface = callback;
        this.partnerCode = partnerCode;

        NetworkHandler.callLogin(userData, partnerCode, callback, new NetworkCallback() {
            @Override
            public void onFailure(String response) {
                result = null;
                callback.onInitializationFailed("Connection timed out");
                FisdomSdkStart.killSdk();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The response nests two status codes: the outer pfwstatus_code and
                    // pfwresponse.status_code inside. A missing key throws and reaches the catch
                    // below.
                    JSONObject pfw = jsonObject.getJSONObject("pfwresponse");
                    int pfwstatus = jsonObject.getInt("pfwstatus_code");
                    // If pfwstatus_code is not 200, initialization is reported as failed and the
                    // SDK activity is closed.
                    if (pfwstatus == AppConstants.STATUS_OK) {
                        result = null;
                        int statusCode = pfw.getInt("status_code");
                        if (statusCode == AppConstants.STATUS_OK) {
                            result = pfw.getJSONObject("result");
                            // A result without partner_user_data throws here, so the login is
                            // reported as failed before isLoggedIn is set.
                            partnerUserData = result.getJSONObject("partner_user_data");
                            // Runs before the timers start because each timer reads its interval
                            // from the AppConstants fields set here.
                            setPartnerDetails(result);
                            isLoggedIn = true;
                            callback.onInitializationComplete(partnerUserData);
                            // Removing old runnables stops a repeated startFisdom from stacking
                            // timers, and zeroing the timestamp gives the host a grace period
                            // before its first beat.
                            hearBeatHandler.removeCallbacksAndMessages(null);
                            fisdomServerPingHandler.removeCallbacksAndMessages(null);
                            hostSessionHandler.removeCallbacksAndMessages(null);
                            partnerLastBeatTimeStamp = 0;
                            sendHeartBeatToHost();
                            setUpPartnerBeatTimeOut();
                            setUpFisdomServerPing();
                            // mModule is set only by the five-argument startFisdom and is cleared
                            // after one use, so later launches open the default URL.
                            if (TextUtils.isEmpty(mModule)) {
                                launchFisdomSDK();
                            } else {
                                launchFisdomSDK(mModule);
                                mModule = null;
                            }
                        } else {
                            result = null;
                            isLoggedIn = false;
                            // On an inner failure, pfwresponse.result holds the "error" text shown
                            // to the host.
                            JSONObject failure = pfw.getJSONObject("result");
                            callback.onInitializationFailed(failure.getString("error"));
                            FisdomSdkStart.killSdk();
                        }
                    } else {
                        result = null;
                        isLoggedIn = false;
                        callback.onInitializationFailed("Connection timed out");
                        FisdomSdkStart.killSdk();
                    }
                } catch (Exception e) {
                    result = null;
                    callback.onInitializationFailed("Connection timed out");
                    FisdomSdkStart.killSdk();
                }
            }
        });

    }

    private void launchFisdomSDK() {
        // Resets the base URL for the current ENV, whereas the overload below points it at a
        // module URL; both then go through the login check in openView.
        AppConstants.updateBaseUrl(AppConstants.ENV);
        openView();
    }

    private void launchFisdomSDK(String mWebUrlKey) {
        AppConstants.updateWebUrlForModule(mWebUrlKey);
        openView();
    }

    private void logoutFisdomSession() {
        NetworkHandler.logout(null);
    }

    private void openView() {
        // startFisdom without login data reaches this check, so it only works after a successful
        // login.
        if (!isLoggedIn) {
            if (fisdomCallbackInterface != null)
                fisdomCallbackInterface.onSDKLaunchFailed("Fisdom SDK must be initialized first");
            return;
        }
        startSdkView();
    }

    /**
     * Compares whole seconds since the last host beat with maxMissBeatAllowed * hostToSdkInterval.
     * Example: interval 10, last beat 31500 ms ago gives 31 >= 30, so the session times out and
     * false stops the watchdog from rescheduling.
     */
    private boolean partnerBeatExists() {
        if (partnerLastBeatTimeStamp == 0) {
            return true;
        }
        long timeNow = SystemClock.elapsedRealtime();
        long interval = (timeNow - partnerLastBeatTimeStamp) / 1000;
        if (interval >= (maxMissBeatAllowed * AppConstants.hostToSdkInterval)) {
            sessionTimedOut("Partner beat not received");
            return false;
        } else {
            return true;
        }
    }

    private void pingFisdomServer() {
        NetworkHandler.pingFisdomServer(null);
    }

    private void sendHeartBeatToHost() {
        // Fires at once, then reposts itself every sdkToHostInterval seconds until
        // hearBeatHandler's callbacks are removed.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                fisdomCallbackInterface.receiveFisdomHeartBeat(true);
                hearBeatHandler.postDelayed(this, (AppConstants.sdkToHostInterval * 1000));
            }
        };
        hearBeatHandler.post(runnable);
    }

    /**
     * Repeats the launch steps of a successful login: it notifies the host, then opens the module
     * stored in mModule once, or else the default view.
     */
    private void setDataOnWebAndLaunch() {
        fisdomCallbackInterface.onInitializationComplete(partnerUserData);
        if (TextUtils.isEmpty(mModule)) {
            launchFisdomSDK();
        } else {
            launchFisdomSDK(mModule);
            mModule = null;
        }
    }

    private void setPartnerDetails(JSONObject result) {
        // Keys are read in order; if one is missing, the fields before it keep their new values
        // and the ones after keep their old values. ping_interval comes from result, the rest from
        // result.partner.
        try {
            AppConstants.pingInterval = result.getInt("ping_interval");
            JSONObject partner = result.getJSONObject("partner");
            AppConstants.hostToSdkInterval = partner.getInt("host_to_sdk_ping_interval");
            AppConstants.sdkToHostInterval = partner.getInt("sdk_to_host_ping_interval");
            AppConstants.inactivityMaxDuration = partner.getInt("inactivity_timeout_duration");
            AppConstants.apiTimeOutDuration = partner.getInt("session_timeout_duration");
        } catch (JSONException e) {
        }
    }

    private void setUpFisdomServerPing() {
        // Pings immediately and then every pingInterval seconds; the ping callback is null, so its
        // response is ignored.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                pingFisdomServer();
                fisdomServerPingHandler.postDelayed(this, (AppConstants.pingInterval * 1000));
            }
        };
        fisdomServerPingHandler.post(runnable);
    }

    private void setUpPartnerBeatTimeOut() {
        // Reschedules only while partnerBeatExists holds; on a timeout it stops, and
        // sessionTimedOut has already cleared the handlers.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (partnerBeatExists())
                    hostSessionHandler.postDelayed(this, (AppConstants.hostToSdkInterval * 1000));
            }
        };
        hostSessionHandler.post(runnable);
    }

    private void startSdkView() {
        // KEY_IS_FIRST_LAUNCH true marks a normal launch, while onPaymentCompleted sends false.
        // onSDKLaunchSuccess fires once the activity start has been requested, not once the page
        // has loaded.
        Intent launchFisdom = FisdomSdkStart.getIntent(appContext, getPreFetchedData());
        launchFisdom.putExtra(LoginFragment.KEY_IS_FIRST_LAUNCH, true);
        appContext.startActivity(launchFisdom);
        fisdomCallbackInterface.onSDKLaunchSuccess();
    }

    public void closeSDK() {
        fisdomCallbackInterface.onSDKClosed();
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    /**
     * Does nothing when not logged in. Afterwards appContext is null, so getInstance(Context) must
     * run again before the next start.
     */
    public void logoutFisdom() {
        if (isLoggedIn) {
            logoutFisdomSession();
            isLoggedIn = false;
            AppSavedData.clearAll(appContext);
            appContext = null;
            hearBeatHandler.removeCallbacksAndMessages(null);
            fisdomServerPingHandler.removeCallbacksAndMessages(null);
            hostSessionHandler.removeCallbacksAndMessages(null);
            FisdomSdkStart.killSdk();
        }
    }

    /**
     * The host calls this after its payment flow; the details travel as intent extras to the
     * activity, which refreshes or rebuilds its fragment with them.
     */
    public void onPaymentCompleted(long amount, String fisdomTransactionId, String accountNumber,
                                   String transactionId, boolean isPaymentSuccess) {
        Intent launchFisdom = FisdomSdkStart.getIntent(appContext, getPreFetchedData());

        launchFisdom.putExtra("amount", amount);
        launchFisdom.putExtra("fisdomTransactionId", fisdomTransactionId);
        launchFisdom.putExtra("transactionId", transactionId);
        launchFisdom.putExtra("accountNumber", accountNumber);
        launchFisdom.putExtra("paymentstatus", isPaymentSuccess);
        launchFisdom.putExtra(LoginFragment.KEY_IS_FIRST_LAUNCH, false);
        appContext.startActivity(launchFisdom);
    }

    public void onPaymentRequired(JSONObject paymentData) {
        // The SDK screen closes before the host gets the payment request. The keys invest_id,
        // account_number, amount and remark map to the callback's arguments in that order, and if
        // any key is missing the host is never called.
        FisdomSdkStart.killSdk();
        try {
            String fisdomTransId = paymentData.getString("invest_id");
            String accountNum = paymentData.getString("account_number");
            long amount = paymentData.getLong("amount");
            String transId = paymentData.getString("remark");
            fisdomCallbackInterface.onPaymentRequired(amount, fisdomTransId, accountNum, transId);
        } catch (JSONException e) {
        }
    }

    public void sendEventtoNative(JSONObject jsonObject) {
        fisdomCallbackInterface.receiveEventCallback(jsonObject);
    }

    public void sendPartnerHeartBeat(boolean isPartnerActive) {
        // The timestamp is refreshed even on an inactive beat. An inactive beat then closes the
        // activity and logs out, which does nothing if already logged out.
        partnerLastBeatTimeStamp = SystemClock.elapsedRealtime();
        if (!isPartnerActive) {
            FisdomSdkStart.killSdk();
            logoutFisdom();
        }
    }

    public void sessionTimedOut(String jobLog) {
        // Returns without cleanup when no callback was ever registered, that is, before any
        // startFisdom with login data.
        if (fisdomCallbackInterface == null) {
            return;
        }
        // The host learns of the timeout before the activity closes and the session state is
        // cleared.
        fisdomCallbackInterface.onFisdomSessionTimedOut(jobLog);
        FisdomSdkStart.killSdk();
        isLoggedIn = false;
        AppSavedData.clearAll(appContext);
        appContext = null;
        fisdomServerPingHandler.removeCallbacksAndMessages(null);
        hearBeatHandler.removeCallbacksAndMessages(null);
        hostSessionHandler.removeCallbacksAndMessages(null);
        fisdomCallbackInterface.onSDKClosed();
    }

    public void startFisdom() {
        launchFisdomSDK();
    }

    public void startFisdom(String moduleName) {
        launchFisdomSDK(moduleName);
    }

    public void startFisdom(JSONObject jsonObject, String partnerCode, String env, FisdomCallbackInterface callback) {
        // mModule is cleared so the launch after login opens the default view; the overload below
        // stores a module for that launch instead.
        mModule = null;
        initializeFisdomSDK(jsonObject, partnerCode, env, callback);
    }

    public void startFisdom(JSONObject jsonObject, String partnerCode, String env, FisdomCallbackInterface callback, String mModule) {
        this.mModule = mModule;
        initializeFisdomSDK(jsonObject, partnerCode, env, callback);
    }

}
