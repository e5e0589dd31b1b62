/*
 * Events the SDK reports to its host: launch and initialization results, heartbeat, generic
 * events, closing, payment requests and session timeouts. NetworkHandler.callLogin calls
 * onInitializationFailed when login encryption or decryption fails.
 */
package hostapp.fisdom.com.fisdomsdk.utils;

import org.json.JSONObject;

public interface FisdomCallbackInterface {
    void onSDKLaunchSuccess();

    void onSDKLaunchFailed(String message);

    void onInitializationFailed(String message);

    void onInitializationComplete(JSONObject userDetails);

    void receiveFisdomHeartBeat(boolean isLive);

    void receiveEventCallback(JSONObject event);

    void onSDKClosed();

    void onPaymentRequired(long eventId, String prepaidCardNumber, String userId, String partnerCode);

    void onFisdomSessionTimedOut(String partner);
}
