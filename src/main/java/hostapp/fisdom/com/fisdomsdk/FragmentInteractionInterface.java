/*
 * Lists the callbacks the SDK's web fragment uses to reach its host activity, FisdomSdkStart,
 * covering the toolbar and title, back-button control, payment and event hand-off, leaving the
 * SDK, and the idle timer.
 */
package hostapp.fisdom.com.fisdomsdk;

import androidx.annotation.DrawableRes;

import org.json.JSONObject;

public interface FragmentInteractionInterface {

    void exitFisdomSDK();

    /**
     * In FisdomSdkStart, true hides the toolbar, which is the opposite of manageToolBar, where
     * true shows it.
     */
    void hideActionBar(boolean hideActionBar);

    void manageToolBar(boolean show);

    void onPaymentRequired(JSONObject paymentData);

    void onUserInteractedWithView();

    void removeInactivityHandler();

    void resetBackButtonControl(int requestCode, boolean callbackAnotherCallback);

    void restartInactivityTimer();

    void sendEventtoPlatform(JSONObject jsonObject);

    void setActionBarTitle(String title);

    void setUpIcon(@DrawableRes int icon);

    void takeBackButtonControl(int requestCode, boolean callbackAnotherCallback, String callbackObject, String callbackMethod);

    void thirdPartyReceived(final JSONObject thirdPartyPostData);

}
