/*
 * Single activity that hosts the SDK's web UI in a LoginFragment. Each start or new intent either
 * has the existing fragment refresh itself with the intent extras or replaces it with a new one
 * tagged "login_webview". The static myActvity lets FisdomSdk's killSdk finish the screen without
 * holding a reference to it. By implementing FragmentInteractionInterface, the activity gives the
 * fragment control of the toolbar, back handling, payment and event hand-off, and an idle timer.
 * The idle timer measures time since lastInteractionTimeStamp and ends the session through
 * FisdomSdk.sessionTimedOut once AppConstants.inactivityMaxDuration seconds pass.
 */
package hostapp.fisdom.com.fisdomsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import hostapp.fisdom.com.fisdomsdk.utils.DialogCallback;
import hostapp.fisdom.com.fisdomsdk.utils.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FisdomSdkStart extends AppCompatActivity implements FragmentInteractionInterface {
    /**
     * Holds the JSON string from getPreFetchedData; the key is absent when there was no data.
     */
    public static final String EXTRA_USER_DATA = "hostapp.fisdom.com.fisdomsdk.FisdomSdkStart.Extra.EXTRA_USER_DATA";
    public JSONObject thirdPartyArguments;
    /**
     * elapsedRealtime in milliseconds of the last user action, updated by onCreate, onNewIntent,
     * back presses and onUserInteractedWithView.
     */
    public long lastInteractionTimeStamp;
    public Toolbar toolbar;
    public DialogAction negativeAction, positiveAction;

    public final Handler inactivityHandler = new Handler();
    /**
     * Built once by startInactivityHandler and reused on every later start.
     */
    public Runnable inactivityRunnable;

    /**
     * Set to true once the idle runnable has rescheduled itself, and back to false when it times
     * out.
     */
    public boolean isRunning = false;

    /**
     * The most recently created instance; onDestroy clears it only if it still points at the
     * instance being destroyed, so an older screen's destroy cannot clear a newer one.
     */
    public static AppCompatActivity myActvity=null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myActvity=this;

        // The toolbar must be set up before launchWebView, because the fragment may call back into
        // toolbar methods.
        setContentView(R.layout.sdk_layout);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar("back");

        launchWebView(getIntent().getExtras());

        lastInteractionTimeStamp = SystemClock.elapsedRealtime();
    }

    public static Intent getIntent(Context context, @Nullable JSONObject userData) {
        // FLAG_ACTIVITY_NEW_TASK is needed because FisdomSdk starts this activity from the
        // application context. A Bundle is always attached, even when it is empty.
        Intent intent = new Intent(context, FisdomSdkStart.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        if (userData != null) {
            bundle.putString(EXTRA_USER_DATA, userData.toString());
        }
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the launch path for an intent delivered to a running instance, and counts the
        // intent as an interaction.
        launchWebView(intent.getExtras());
        lastInteractionTimeStamp = SystemClock.elapsedRealtime();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts the idle runnable again.
        startInactivityHandler();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        try {
            inactivityHandler.removeCallbacks(inactivityRunnable);
        } catch (NullPointerException e) {
        }
        if (myActvity == this) {
            myActvity = null;
        }
        super.onDestroy();
    }

    /**
     * Static so that FisdomSdk can call it with no activity reference; it dismisses any progress
     * dialog, finishes the current screen if there is one, and then notifies the host through
     * closeSDK.
     */
    public static void killSdk() {
        DialogUtils.cancelProgressDialog();
        if(myActvity!=null) {
            myActvity.finish();
        }
        FisdomSdk.getInstance().closeSDK();
    }

    @Override
    public void exitFisdomSDK() {
        try {
            inactivityHandler.removeCallbacks(inactivityRunnable);
        } catch (NullPointerException e) {
        } finally {
            // In finally so the SDK closes even if removing the idle callback throws.
            killSdk();
        }
    }

    @Override
    public void hideActionBar(boolean shouldHideActionBar) {
        if (!shouldHideActionBar) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void manageToolBar(boolean shouldManageToolbar) {
        if (shouldManageToolbar) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        lastInteractionTimeStamp = SystemClock.elapsedRealtime();
        Fragment frag = getSupportFragmentManager().findFragmentByTag("login_webview");
        // Exits only when the tagged fragment reports it could not go back; with no such fragment,
        // a back press does nothing, because super is not called.
        if (frag instanceof LoginFragment && !((LoginFragment) frag).goBack()) {
            exitFisdomSDK();
        }
    }

    @Override
    public void onPaymentRequired(JSONObject paymentData) {
        // Stops the idle timer so the session does not time out while the host handles the
        // payment.
        inactivityHandler.removeCallbacks(inactivityRunnable);
        FisdomSdk.getInstance().onPaymentRequired(paymentData);
    }

    @Override
    public void onUserInteractedWithView() {
        lastInteractionTimeStamp = SystemClock.elapsedRealtime();
    }

    @Override
    public void removeInactivityHandler() {
        try {
            inactivityHandler.removeCallbacks(inactivityRunnable);
        } catch (NullPointerException e) {}
    }

    @Override
    public void resetBackButtonControl(int requestCode, boolean useAnotherCallbacks) {
        // Giving back-button control back to the page also hides the toolbar, while
        // takeBackButtonControl shows it.
        FisdomJavascriptInterface.getInstance().resetBackButtonControl(this, requestCode, useAnotherCallbacks);
        FisdomJavascriptInterface.getInstance().manageToolBar(this, false);
    }

    @Override
    public void restartInactivityTimer() {
        startInactivityHandler();
    }

    @Override
    public void sendEventtoPlatform(JSONObject jsonObject) {
        FisdomSdk.getInstance().sendEventtoNative(jsonObject);
    }

    @Override
    public void setActionBarTitle(String title) {
        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception eee) {}
    }

    @Override
    public void setUpIcon(int icon) {
        try {
            getSupportActionBar().setHomeAsUpIndicator(icon);
        } catch (Exception eee) {}
    }

    @Override
    public void takeBackButtonControl(int requestCode, boolean useAnotherCallbacks, String callbackObject, String callbackMethod) {
        FisdomJavascriptInterface.getInstance().takeBackButtonControl(this, requestCode, useAnotherCallbacks, callbackObject, callbackMethod);
        FisdomJavascriptInterface.getInstance().manageToolBar(this, true);
    }

    @Override
    @Deprecated
    public void thirdPartyReceived(JSONObject arguments) {
        FisdomJavascriptInterface.getInstance().thirdPartyReceived(this, arguments);
        // Stored for redirectWebView and showPopUp; show_toolbar is optional, and without it the
        // toolbar stays as it is.
        thirdPartyArguments = arguments;
        try {
            boolean showToolBar = arguments.getBoolean("show_toolbar");
            manageToolBar(showToolBar);
        } catch (JSONException e) {}
    }

    private void launchWebView(Bundle bundle) {
        // A new intent can arrive while the screen is closing, and committing a fragment then
        // would act on a dying activity.
        if (isFinishing()) return;
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
        boolean fragReloaded = false;
        if(frag instanceof LoginFragment) {
            try {
                // refreshWeb returning false, or throwing, leads to a new fragment with the new
                // extras.
                fragReloaded = ((LoginFragment) frag).refreshWeb(bundle);
            } catch (Exception e) {
            }
        }
        if(!fragReloaded) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The "login_webview" tag is how onBackPressed and redirectWebView find the fragment
            // later.
            fragmentTransaction.replace(R.id.container, LoginFragment.newInstance(bundle), "login_webview");
            fragmentTransaction.commit();
        }
    }

    @Deprecated
    private void redirectWebView(String url) {
        Fragment frag = getSupportFragmentManager().findFragmentByTag("login_webview");
        if (frag != null) {
            ((LoginFragment) frag).redirectWebView(url, thirdPartyArguments);
        }
    }

    /**
     * action_type must be present even though its value is not kept: if it is missing, the
     * exception skips redirectUrl.
     */
    private void setValues(DialogAction dialogAction, JSONObject object) {
        try {
            dialogAction.actionText = object.getString("action_text");
            object.getString("action_type");
            dialogAction.redirectUrl = object.getString("redirect_url");
        } catch (JSONException e) {

        }
    }

    private void setupActionObject(JSONArray jsonArray) {
        // An action named "positive" (any case) fills positiveAction and any other name fills
        // negativeAction, so later entries overwrite earlier ones; a malformed entry stops the
        // loop.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                String actionName = object.getString("action_name");
                if (actionName.equalsIgnoreCase("positive")) {
                    positiveAction = new DialogAction();
                    setValues(positiveAction, object);
                } else {
                    negativeAction = new DialogAction();
                    setValues(negativeAction, object);
                }
            } catch (JSONException e1) {
                break;
            }
        }
        // The empty redirectUrl makes showPopUp's cancel handler skip the redirect.
        if (negativeAction == null) {
            negativeAction = new DialogAction();
            negativeAction.actionText = "";
            negativeAction.redirectUrl = "";
        }
    }

    private void setupToolbar(String icon) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.close);
        toolbar.setBackgroundColor(Color.parseColor("#000000"));
        manageToolBar(false);
        // The close icon acts like back, so closing also depends on the fragment's goBack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Deprecated
    private void showPopUp() {
        try {
            // Expects thirdPartyArguments.dialog with an "action" array and a "message"; if any
            // key is missing, no dialog is shown.
            JSONObject jsonObject = thirdPartyArguments.getJSONObject("dialog");
            JSONArray jsonArray = jsonObject.getJSONArray("action");
            setupActionObject(jsonArray);
            String message = jsonObject.getString("message");
            DialogUtils.verificationDialog(this, positiveAction.actionText, negativeAction.actionText, message, Boolean.FALSE, new DialogCallback() {
                @Override
                public void onCancel() {
                    if (!negativeAction.redirectUrl.isEmpty()) {
                        manageToolBar(false);
                        redirectWebView(negativeAction.redirectUrl);
                        FisdomJavascriptInterface.getInstance().log_step(17);
                    }

                }

                @Override
                public void onOK() {
                    manageToolBar(false);
                    redirectWebView(positiveAction.redirectUrl);
                    FisdomJavascriptInterface.getInstance().log_step(15);
                }
            });
        } catch (JSONException e) {
        }
    }

    private void startInactivityHandler() {
        // If a runnable already exists, it is posted again rather than rebuilt.
        if (inactivityRunnable != null || isRunning) {
        } else {
            inactivityRunnable = new Runnable() {
                @Override
                public void run() {
                    long timeNow = SystemClock.elapsedRealtime();
                    // Whole seconds: 125000 ms since the last interaction gives 125.
                    long secondsElapsed = (timeNow - lastInteractionTimeStamp)/1000;
                    // Timing out first removes the runnable and resets isRunning, so a later
                    // startInactivityHandler can post it again.
                    if (secondsElapsed >= AppConstants.inactivityMaxDuration) {
                        inactivityHandler.removeCallbacks(inactivityRunnable);
                        isRunning = false;
                        FisdomSdk fisdomSdk = FisdomSdk.getInstance();
                        if (fisdomSdk != null)
                            fisdomSdk.sessionTimedOut("user idle");
                        return;
                    }
                    isRunning = true;
                    inactivityHandler.postDelayed(this, AppConstants.inactivityMaxDuration);
                }
            };
        }
        inactivityHandler.post(inactivityRunnable);
    }

    /**
     * Button text and target URL for one dialog button, filled from the "action" array by
     * setValues.
     */
    public class DialogAction {
        public String actionText;
        public String redirectUrl;
    }
}
