/*
 * Runs the app's launch screen. It applies the stored UI language, shows a spinning loader, blocks
 * screen capture and clears session values, then drives a chain of startup checks. The chain is
 * checkRegistration, then checkPermissions, which asks for SMS, phone-state and location
 * permissions, then checkAppUpdate, which posts a CheckUpdate request whose reply arrives in
 * onResponse. After that comes verifyRegistration, which for a registered user checks the stored
 * SIM slot and calls checkSimState to compare active subscription ids with the stored slot ids.
 * openNextScreen finally routes to the registration or home activity. Fields such as
 * registrationStatus, simSlots, responseReceived, updateAvailable, forceUpdate and needsRecheck
 * carry state between these steps and the lifecycle callbacks, and several dialog buttons end the
 * process with System.exit(0).
 */
package com.zaltelin.centralbankupi;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Registration.RHA;
import com.zaltelin.centralbankupi.Registration.SMSR;
import com.zaltelin.centralbankupi.SDKComponent.SdkConfig;
import com.zaltelin.centralbankupi.Utils.SimChange.SCDA;
import com.zaltelin.centralbankupi.Utils.SimChange.SimSubscription;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.CryptoUtils;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.SimStateChecker;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch activity built on MIA that also receives server replies as a
 * ServerRequestTask.ResponseListener; the CheckUpdate reply sent by checkAppUpdate comes back
 * through onResponse.
 */
public class SSA extends MIA implements ServerRequestTask.ResponseListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the builder of the error, no-SIM, device-auth and missing-SIM dialogs. The update and
     * network dialogs use local builders and leave it untouched. onPause treats null here as
     * meaning no such dialog was built, and only then raises needsRecheck.
     */
    public AlertDialog.Builder dialogBuilder;
    public RelativeLayout rootLayout;
    /**
     * simReady starts true and is cleared on a missing SIM, on a slot mismatch, or after
     * permissions are granted; checkSimState opens the next screen only while it is still true.
     * needsRecheck makes onResume rerun checkPermissions. responseReceived, updateAvailable and
     * forceUpdate are set from the update reply and gate verifyRegistration.
     */
    public boolean simReady = true, permissionsGranted = true, needsRecheck = false,
            responseReceived = false, updateAvailable = false, forceUpdate = false;
    /**
     * Set by checkAppUpdate. It is used as the version shown in the update message when the reply
     * has no LatestVersion.
     */
    public String appVersion = "";
    /**
     * Copy of the stored "QWE" value, or "NO" on first launch. showUpdateDialog, openNextScreen
     * and verifyRegistration call methods on it, so checkRegistration must set it before they run.
     */
    public String registrationStatus;
    /**
     * Created empty by checkRegistration and filled by checkSimState with one entry per active
     * subscription, in the order the platform lists them. Index 0 is compared with stored slot one
     * and index 1 with stored slot two.
     */
    public ArrayList<SimSubscription> simSlots;

    /**
     * The locale is applied before setContentView so that the layout and every getString call
     * below resolve in the chosen language. A stored language of 1 gives "hi"; any other value
     * gives "en".
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang;

        lang = AppPrefs.getInstance().getLanguage() == 1 ? "hi" : "en";

        Locale locale = new Locale(lang);

        Locale.setDefault(locale);

        // A fresh Configuration carrying only the locale is pushed into the base context's
        // resources, using the current display metrics so sizes stay unchanged.
        Configuration config = new Configuration();

        config.locale = locale;
        getBaseContext()
                .getResources()
                .updateConfiguration(
                        config,
                        getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_splash_screen);

        // Loding Animation
        ImageView imageView = findViewById(R.id.cbiLodaingImage);
        // The rotation pivots on the centre of the image (0.5 of its own width and height). It
        // repeats without end, one full turn every 550 ms, for as long as this screen is shown.
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        rotate.setRepeatCount(Animation.INFINITE);

        // Duration per rotation in milliseconds
        rotate.setDuration(550);

        imageView.setAnimation(rotate);

        //Prevent Screen Capturing
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        AppUtils.logDebug("DecryptedSessionID", "");

        // Clearing the session key and id means each pass through this screen starts with no
        // session left from an earlier run.
        AppConfig.sessionKey = "";
        ServerRequestTask.sessionId = "";

        // When the SDK config asks to hide the splash, the root view is made gone and the stored
        // biometric flag is forced to "N". Otherwise the root view is shown on a white background.
        if (SdkConfig.getInstance().hideSplash) {
            rootLayout = findViewById(R.id.rootView);
            rootLayout.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.secondaryText));
            AppPrefs.getInstance().putEncrypted("BiometricEnableDisableFlag", "N");
        } else {
            rootLayout = findViewById(R.id.rootView);
            rootLayout.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.WhiteA));
        }


        final TextView versionNUmber = findViewById(R.id.txtVersionNumber);

       String setVesionName = CryptoUtils.decryptAes("1", AppUtils.getKeyForAlgorithm("SHA256").substring(0, 16));

        String ss2 = "123456";
        String salttt = "7380";
        String random16 = "835D65093696470ABE6F725434EFE34A";
        String encry = CryptoUtils.encryptAes(ss2, CryptoUtils.deriveKey(salttt, random16));
        String encry2 = CryptoUtils.decryptAes("ZbTszB+pSQ08WB9cVcs2es9s21sJ+w==", CryptoUtils.deriveKey(salttt, random16));


        AppUtils.logDebug("NPCI", "Value: " + encry);

        // The version label comes from the package info. If the lookup throws, the label keeps
        // whatever text the layout gave it.
        try {
            String pVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionNUmber.setText("v" + pVersionName);
            AppUtils.logDebug("NPCI", "Version : " + pVersionName);
        } catch (Exception e) {
        }

        // Startup continues from here only when AppUtils.checkScreenMirroringApps returns true;
        // otherwise no further step is started in onCreate.
        if (AppUtils.checkScreenMirroringApps(this)) {
            checkRegistration();
        }
    }

    /**
     * Acts on the device-wide SIM state. Absent shows the no-SIM dialog and clears simReady. PUK,
     * PIN, unknown, network-locked and any other state only log and return, so the screen stays on
     * the loader. Only READY continues: an unregistered caller goes straight to openNextScreen,
     * while a registered one goes through the airplane-mode and subscription checks.
     */
    public final void checkSimState(Activity activity, boolean registered) {

        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        String TAG = "NPCI";

        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:

                AppUtils.logDebug(TAG, "SIM_STATE_ABSENT");
                showNoSimDialog(activity);
                simReady = false;
                return;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                AppUtils.logDebug(TAG, "SIM_STATE_PUK_REQUIRED");
                return;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                AppUtils.logDebug(TAG, "SIM_STATE_PIN_REQUIRED");
                return;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                AppUtils.logDebug(TAG, "SIM_STATE_UNKNOWN");
                return;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                AppUtils.logDebug(TAG, "SIM_STATE_NETWORK_LOCKED");
                return;
            case TelephonyManager.SIM_STATE_READY:
                simReady = true;
                AppUtils.logDebug(TAG, "SIM_STATE_READY");
                if (registered) {
                    // Airplane mode is read through Settings.System using the Global key name. Any
                    // non-zero value is treated like a missing SIM and shows the no-SIM dialog.
                    if (Settings.System.getInt(getContentResolver(),
                            Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                        showNoSimDialog(this);
                    } else {
                        AppUtils.logDebug(TAG, "called");

                        try {
                            // Reading active subscriptions needs READ_PHONE_STATE. Any exception
                            // from this block, including a null list reaching size(), is caught
                            // below, and simSlots keeps whatever it already held.
                            List simCardList = SubscriptionManager.from(this).getActiveSubscriptionInfoList();

                            AppUtils.logDebug(TAG, "if");

                            AppUtils.logDebug(TAG, simCardList.size() + "");

                            // Only the subscription id of each entry is kept, wrapped in a
                            // SimSubscription.
                            for (Object simInfo : simCardList) {

                                AppUtils.logDebug(TAG, ((SubscriptionInfo) simInfo).getSubscriptionId() + "");

                                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) simInfo;

                                String ssss = subscriptionInfo.getDisplayName().toString();
                                String i1 = String.valueOf(subscriptionInfo.getSubscriptionId());
                                String simSlotIndex = String.valueOf(subscriptionInfo.getSimSlotIndex());

                                SimSubscription simSubscription = new SimSubscription(i1);
                                simSlots.add(simSubscription);
                            }

                            // The HSS flag marks that slot ids were captured once. The first pass
                            // stores subscription 0 as slot one and subscription 1 under "HSJ".
                            // Each write sits in its own try, so with a single SIM get(1) throws,
                            // slot one is still saved, and the flag is still set.
                            boolean simInfoCaptured = AppPrefs.getInstance().getFlag("HSS");

                            AppUtils.logDebug(TAG, "!!!!!!Sim Info Captured : " + simInfoCaptured);

                            if (!simInfoCaptured) {
                                try {
                                    AppPrefs.getInstance().setSlotOne("" + ((SubscriptionInfo) simCardList.get(0)).getSubscriptionId());
                                } catch (Exception e) {
                                }

                                try {
                                    AppPrefs.getInstance().putEncrypted("HSJ", "" + ((SubscriptionInfo) simCardList.get(1)).getSubscriptionId());
                                } catch (Exception e) {
                                }

                                AppPrefs.getInstance().putFlag("HSS", true);
                            }
                        } catch (Exception e) {
                        }

                        String one, two;

                        // The comparison below runs only when at least one subscription was
                        // collected. With none, simReady keeps its value and the next screen can
                        // still open.
                        if (simSlots != null) {

                            if (simSlots.size() > 0) {

                                one = AppPrefs.getInstance().getSlotOne();
                                two = AppPrefs.getInstance().getSlotTwo();
                                AppUtils.logDebug(TAG, "simSlotOne " + one + " simSlotTwo " + two);
                                AppUtils.logDebug(TAG, "subscriptionInfoArrayList " + simSlots.size());

                                AppUtils.logDebug(TAG, "MY SIM : " + simSlots.get(0).subscriptionId);

                                // "blank" is treated as the unset value for both stored slots.
                                // When both are unset, the current ids are stored instead of
                                // compared, taking index 0 for slot one and index 1 for "HSJ".
                                if (one.equalsIgnoreCase("blank") && two.equalsIgnoreCase("blank")) {
                                    AppUtils.logDebug(TAG, "blank");

                                    if (simSlots.size() == 1) {
                                        AppUtils.logDebug(TAG, "Sim 1 " + simSlots.get(0).subscriptionId);
                                        AppPrefs.getInstance().setSlotOne(simSlots.get(0).subscriptionId);

                                    } else if (simSlots.size() == 2) {
                                        AppPrefs.getInstance().setSlotOne(simSlots.get(0).subscriptionId);
                                        AppPrefs.getInstance().putEncrypted("HSJ", simSlots.get(1).subscriptionId);
                                        AppUtils.logDebug(TAG, "Sim 1 " + simSlots.get(1).subscriptionId);
                                    }

                                } else {

                                    AppUtils.logDebug(TAG, "Sim slot not blank");

                                    // Two active SIMs must match the stored slots in order, and
                                    // slot two is only compared when slot one matched. For
                                    // example, stored 3 and 5 pass with active [3, 5], while [5,
                                    // 3] or [3, 7] clear preferences, clear simReady and relaunch
                                    // through startSplashIfNeeded.
                                    if (simSlots.size() == 2) {

                                        boolean s1 = false, s2 = false;

                                        if (AppPrefs.getInstance().getSlotOne().equals(simSlots.get(0).subscriptionId)) {
                                            s1 = true;
                                        }

                                        if (s1 && AppPrefs.getInstance().getSlotTwo().equals(simSlots.get(1).subscriptionId)) {
                                            s2 = true;
                                        }

                                        if (s1 && s2) {
                                            AppUtils.logDebug(TAG, "getSubscriptionIdTwo not cleared");
                                        } else {
                                            AppUtils.logDebug(TAG, "getSubscriptionIdTwo cleared");
                                            AppUtils.logDebug(TAG, "SimChangedReceiver getBeforeLoggedIn 1 " + AppPrefs.getInstance().getBeforeLoggedIn());
                                            AppPrefs.getInstance().clearPrefs();
                                            startSplashIfNeeded(activity);
                                            simReady = false;
                                        }

                                    } else if (simSlots.size() == 1) {

                                        boolean s1 = false, s2 = false;

                                        // With one active SIM and the FSD flag set, the check
                                        // passes when that SIM equals stored slot one, or when
                                        // stored slot two is still "blank". For example, stored
                                        // one=3 and two=blank still pass with active 7. Without
                                        // FSD, only a match with slot one passes.
                                        if (AppPrefs.getInstance().getFlag("FSD")) {
                                            if (AppPrefs.getInstance().getSlotOne().equals(simSlots.get(0).subscriptionId)) {
                                                s1 = true;
                                            } else if (AppPrefs.getInstance().getSlotTwo().equals("blank")) {
                                                s2 = true;
                                            }

                                            if (s1 || s2) {
                                                AppUtils.logDebug(TAG, "not cleared");
                                            } else {
                                                AppUtils.logDebug(TAG, "cleared");
                                                AppUtils.logDebug(TAG, "getBeforeLoggedIn 2 " + AppPrefs.getInstance().getBeforeLoggedIn());
                                                AppPrefs.getInstance().clearPrefs();
                                                simReady = false;
                                                startSplashIfNeeded(activity);
                                            }
                                        } else {
                                            if (AppPrefs.getInstance().getSlotOne().equals(simSlots.get(0).subscriptionId)) {
                                                s1 = true;
                                                AppUtils.logDebug(TAG, "not cleared");
                                            } else {
                                                AppUtils.logDebug(TAG, "cleared");
                                                AppUtils.logDebug(TAG, "getBeforeLoggedIn 3 " + AppPrefs.getInstance().getBeforeLoggedIn());
                                                AppPrefs.getInstance().clearPrefs();
                                                simReady = false;
                                                startSplashIfNeeded(activity);
                                            }
                                        }
                                    } else {
                                        AppUtils.logDebug(TAG, "nothing");
                                    }
                                }
                            }
                        }

                        // Every mismatch branch above clears simReady, so the next screen opens
                        // only when the checks passed and no relaunch was started.
                        if (simReady) {
                            openNextScreen();
                        }

                    }
                } else {
                    openNextScreen();
                }
                break;
            default:
                return;
        }
    }

    /**
     * Relaunches the SIM-change screen SCDA as a new task that clears the existing one. It does
     * this only when the app is in the foreground and the activity is not finishing. The context
     * is cast to Activity, so callers must pass an Activity.
     */
    public static void startSplashIfNeeded(Context context) {
        String TAG = "NPCI";

        AppUtils.logDebug(TAG, "called");

        if (!AppUtils.isAppInBackground(context) && !((Activity) context).isFinishing()) {
            Intent i = new Intent(context, SCDA.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Handles the CheckUpdate reply. A null or empty reply shows a non-cancellable error dialog,
     * where Retry reruns checkAppUpdate and Cancel exits. Status "83" clears preferences and
     * exits. Any other parsed reply sets responseReceived, saves any "salt" into AppConfig, may
     * show the update dialog and then calls verifyRegistration. A parsing error shows the same
     * error dialog.
     */
    @Override
    public final void onResponse(String response) {
        if (response == null || response.equals("")) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            dialogBuilder.setTitle(getString(R.string.title_error));
            dialogBuilder.setMessage(getString(R.string.something_went_wrong));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(getString(R.string.btn_retry), new RetryListener());
            dialogBuilder.setNeutralButton(getString(R.string.btn_cancel), new CancelListener());
            dialogBuilder.show();
            // Clearing needsRecheck stops onResume from restarting the permission chain while this
            // dialog waits for a choice.
            needsRecheck = false;
            AppUtils.logDebug("NPCI", "MAKING FALSE.....................");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // System.exit(0) ends the process right after preferences are cleared, so nothing
                // below runs for this status.
                if (jsonObject.optString("status").equals("83")) {
                    JSONObject object = jsonObject.getJSONObject("responseParameter");
                    String msg = object.optString("msg");
                    AppPrefs.getInstance().clearPrefs();
                    System.exit(0);
                }

                responseReceived = true;

                // On status "00", UpdateAvailable "Y" sets updateAvailable, and ForceUpdateFlag
                // "Y" also sets forceUpdate. Example: UpdateAvailable Y, ForceUpdateFlag N,
                // LatestVersion 2.2.0 and an empty msg show the update dialog with the default
                // text naming 2.2.0; for a registered user its No button continues.
                if (jsonObject.optString("status").equals("00")) {
                    if (jsonObject.has("responseParameter")) {
                        JSONObject object = jsonObject.getJSONObject("responseParameter");
                        String isForceUpdate = object.optString("ForceUpdateFlag");
                        String isUpdateAvailable = object.optString("UpdateAvailable");
                        if (object.has("salt")) {
                            AppConfig.salt = object.optString("salt");
                        }
                        String latestVersion = appVersion;

                        if (object.has("LatestVersion")) {
                            latestVersion = object.optString("LatestVersion");
                        }

                        String msg = "";

                        if (object.has("msg")) {
                            msg = object.optString("msg");
                        }

                        AppUtils.logDebug("NPCI", "Version : " + latestVersion + " UpdateAvailable : " + isUpdateAvailable + " ForceUpdate : " + isForceUpdate);

                        if (isUpdateAvailable.equals("Y")) {
                            updateAvailable = true;

                            if (isForceUpdate.equals("Y")) {
                                forceUpdate = true;
                            }

                            // A missing, empty or literal "null" message is replaced by the
                            // resource text, with latestVersion filled in.
                            if (msg.equals("") || msg.equalsIgnoreCase("null")) {
                                msg = getString(R.string.msg_update_to_version, latestVersion);
                            }

                            showUpdateDialog(msg, forceUpdate, updateAvailable);
                        }
                    }
                } else {
                    // Statuses other than "00" still pick up a salt from responseParameter when
                    // one is present.
                    if (jsonObject.has("responseParameter")) {
                        JSONObject object = jsonObject.getJSONObject("responseParameter");

                        if (object.has("salt")) {
                            AppConfig.salt = object.optString("salt");
                        }
                    }
                }

                // This is reached even when an update dialog was just shown. While updateAvailable
                // is true, verifyRegistration only clears needsRecheck, and the dialog buttons
                // decide what happens next.
                verifyRegistration();
            } catch (Exception e) {
                dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                dialogBuilder.setTitle(getString(R.string.title_error));
                dialogBuilder.setMessage(getString(R.string.something_went_wrong));
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(getString(R.string.btn_retry), new RetryListener());
                dialogBuilder.setNeutralButton(getString(R.string.btn_cancel), new CancelListener());
                dialogBuilder.show();
                needsRecheck = false;
                AppUtils.logDebug("NPCI", "MAKING FALSE.....................");
            }
        }
    }

    /**
     * Yes opens the store page. For a user whose status is "NO", No exits the process. For a
     * registered user, No exits on a forced update and otherwise continues to openNextScreen.
     */
    public final void showUpdateDialog(String msg, boolean forceUpdate, boolean updateAvailable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        dialogBuilder.setTitle(getString(R.string.msg_update_available));
        dialogBuilder.setMessage(msg);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(getString(R.string.btn_yes), new YesListener());

        if (registrationStatus.equalsIgnoreCase("NO") && updateAvailable) {
            dialogBuilder.setNegativeButton(getString(R.string.btn_no), new NoListener());
        } else {
            dialogBuilder.setNegativeButton(getString(R.string.btn_no), forceUpdate ? new DeclineListener() : new ContinueListener());
        }

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Opens this package's store listing through a market URI and clears AppConfig.formSubmission.
     * The splash screen stays underneath.
     */
    private class YesListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + SSA.this.getPackageName()));
            startActivity(intent);
            AppConfig.formSubmission = false;
        }
    }

    /**
     * Clears AppConfig.formSubmission and ends the process; both branches of the HSS check do the
     * same thing.
     */
    private class NoListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            if (AppPrefs.getInstance().getFlag("HSS")) {
                AppConfig.formSubmission = false;
                System.exit(0);
            } else {
                AppConfig.formSubmission = false;
                System.exit(0);
            }
        }
    }

    /**
     * Skips an optional update and goes on to the registration or home screen.
     */
    private class ContinueListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            openNextScreen();
        }
    }

    /**
     * Used when the update is forced: declining ends the process.
     */
    private class DeclineListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppConfig.formSubmission = false;
            System.exit(0);
        }
    }

    /**
     * An empty permission text shows a plain long snackbar. Any other text shows an indefinite
     * snackbar whose Grant action opens the app settings, and also clears needsRecheck.
     */
    public final void showSnackbar(String message, String permission) {

        if (permission.equals("")) {

            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.rootView), message, Snackbar.LENGTH_LONG)
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();
        } else {
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.rootView), message, Snackbar.LENGTH_LONG)
                    .setAction(getResources().getString(R.string.btn_grant), new GrantListener())
                    .setDuration(Snackbar.LENGTH_INDEFINITE);

            snackbar.show();
            needsRecheck = false;
        }
    }

    /**
     * Shown only while the app is in the foreground and the activity is not finishing. Its single
     * OK button exits the process. The context is cast to Activity.
     */
    public final void showNoSimDialog(Context context) {
        String TAG = "NPCI";
        AppUtils.logDebug(TAG, "showNoSimDialog called");

        if (!AppUtils.isAppInBackground(context) && !((Activity) context).isFinishing()) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            dialogBuilder.setTitle(getString(R.string.sim_not_found));
            dialogBuilder.setMessage(getString(R.string.msg_sim_not_found));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new NoSimOkListener());
            dialogBuilder.show();
        }
    }

    private class NoSimOkListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppConfig.formSubmission = false;
            System.exit(0);
        }
    }

    /**
     * Opens the system app-details settings for this package so the user can grant permissions
     * there. On return, onResume reruns checkPermissions only if onPause raised needsRecheck.
     */
    private class GrantListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            SSA.this.startActivity(intent);
        }
    }

    /**
     * Retry after a failed or unreadable reply sends the CheckUpdate request again.
     */
    private class RetryListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            checkAppUpdate();
        }
    }

    /**
     * Builds a CheckUpdate request, an outer object with action, subAction and entityID wrapping
     * an inputParam object. That object carries the app version, device id, SDK mobile number and
     * access token, channel, OS and a signature from AppUtils.getKeyForAlgorithm("MD5"). The
     * request goes out through ServerRequestTask, and the reply returns to onResponse. With no
     * network, it shows a dialog offering data settings, retry or cancel.
     */
    public final void checkAppUpdate() {
        try {
            // The same fixed version text is sent again as appVersion below, so both must change
            // together.
            appVersion = "2.1.29";
            AppUtils.logDebug("NPCI", "Version : " + appVersion);
        } catch (Exception e) {
        }

        if (ServerRequestTask.isNetworkAvailable(this)) {
            try {
                JSONObject requestObject = new JSONObject();
                requestObject.put("action", "MobileService");
                requestObject.put("subAction", "CheckUpdate");
                requestObject.put("entityID", "centralbank");

                JSONObject requestParams = new JSONObject();
                requestParams.put("entityID", "centralbank");
                requestParams.put("appVersion", "2.1.29");
                requestParams.put("deviceID", AppPrefs.getInstance().getAndroidId());
                requestParams.put("mbMobileNo", SdkConfig.getInstance().mobileNo);
                requestParams.put("accessToken", SdkConfig.getInstance().accessToken);
                requestParams.put("channel", "SDK1");
                requestParams.put("mobileOS", "ANDROID");
                requestParams.put("signature", AppUtils.getKeyForAlgorithm("MD5"));


                // The registered mobile number is added only when the encrypted "FGH" value is
                // non-null and non-empty.
                if (AppPrefs.getInstance().getEncrypted("FGH") != null && !AppPrefs.getInstance().getEncrypted("FGH").isEmpty()
                        && !AppPrefs.getInstance().getEncrypted("FGH").equalsIgnoreCase("")) {
                    requestParams.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
                }

                requestObject.put("inputParam", requestParams);

                // This activity is the listener, so the server reply arrives asynchronously in
                // onResponse.
                ServerRequestTask serverRequestTask = new ServerRequestTask(this, requestObject, "", true);
                serverRequestTask.execute();
            } catch (JSONException e) {
            }
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            dialogBuilder.setTitle(getString(R.string.txt_network_error));

            dialogBuilder.setMessage(getString(R.string.txt_no_active_internet_connection));
            dialogBuilder
                    .setCancelable(false)
                    .setNeutralButton(getString(R.string.btn_turn_on_data), new TurnOnDataListener())
                    .setPositiveButton(getString(R.string.btn_retry), new RetryNetworkListener())
                    .setNegativeButton(getString(R.string.btn_cancel), new CancelNetworkListener());

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Opens the data-usage settings so mobile data can be switched on. The network dialog is
     * dismissed, so retrying depends on the lifecycle path back through onResume.
     */
    private class TurnOnDataListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Settings.ACTION_DATA_USAGE_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * Checks connectivity again and, if it is available, sends the update request.
     */
    private class RetryNetworkListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            checkAppUpdate();
        }
    }

    /**
     * Cancelling at the network prompt ends the process.
     */
    private class CancelNetworkListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppConfig.formSubmission = false;
            System.exit(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * When no stored dialog builder exists, leaving the screen (for example to the permission
     * prompt or settings) marks needsRecheck so that onResume restarts the chain.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (dialogBuilder == null) {
            needsRecheck = true;
        }
    }

    /**
     * For request code 11111, permissionsGranted becomes the AND of every non-location result,
     * while location results leave it as it was. A denial shows the Grant snackbar. Full success
     * clears simReady, and the chain then resumes through onResume, because onPause raised
     * needsRecheck when the prompt appeared.
     */
    @Override
    public final void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        switch (code) {
            case 11111: {
                permissionsGranted = true;
                AppUtils.logDebug("NPCI", "Perv Permission : " + permissionsGranted);
                for (int iGrantResult = 0; iGrantResult < grantResults.length; iGrantResult++) {
                    if (permissions[iGrantResult].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) || permissions[iGrantResult].equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // Location permissions do not change the result
                        if (permissionsGranted && (grantResults[iGrantResult] != PackageManager.PERMISSION_GRANTED
                                || grantResults[iGrantResult] == PackageManager.PERMISSION_GRANTED)) {
                            permissionsGranted = true;
                        } else {
                            permissionsGranted = false;
                        }
                    } else {
                        // Example: READ_SMS granted and SEND_SMS denied give true && false =
                        // false, and the value stays false for every later entry.
                        permissionsGranted = permissionsGranted && (grantResults[iGrantResult] == PackageManager.PERMISSION_GRANTED);
                    }
                }

                if (!permissionsGranted) {
                    showSnackbar(getString(R.string.msg_permissions_required), getString(R.string.btn_grant));
                } else {
                    simReady = false;
                }

                AppUtils.logDebug("NPCI", "Permission : " + permissionsGranted);

                return;
            }
        }

        // Any other request code shows the Grant snackbar and passes the result to the superclass.
        showSnackbar(getString(R.string.msg_permissions_required), getString(R.string.btn_grant));
        super.onRequestPermissionsResult(code, permissions, grantResults);
    }

    /**
     * Runs the check before super.onResume. Once set, needsRecheck stays true until a snackbar or
     * dialog path, or verifyRegistration, clears it.
     */
    @Override
    public final void onResume() {
        AppUtils.logDebug("NPCI", "RESUME : " + needsRecheck);

        if (needsRecheck) {
            checkPermissions();
        }
        super.onResume();
    }

    /**
     * Only the three SMS permissions and READ_PHONE_STATE gate progress to checkAppUpdate.
     * Location permissions are requested when missing, but they never block the update check.
     */
    public final void checkPermissions() {
        if (AppUtils.hasPermission(getApplicationContext(), Manifest.permission.SEND_SMS)
                && AppUtils.hasPermission(getApplicationContext(), Manifest.permission.RECEIVE_SMS)
                && AppUtils.hasPermission(getApplicationContext(), Manifest.permission.READ_SMS)
                && AppUtils.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {

            checkAppUpdate();
        } else {

            ArrayList<String> requiredPermissions = new ArrayList<String>();

            if (!AppUtils.hasPermission(this, Manifest.permission.READ_SMS)) {
                requiredPermissions.add(Manifest.permission.READ_SMS);
            }

            if (!AppUtils.hasPermission(this, Manifest.permission.SEND_SMS)) {
                requiredPermissions.add(Manifest.permission.SEND_SMS);
            }

            if (!AppUtils.hasPermission(this, Manifest.permission.RECEIVE_SMS)) {
                requiredPermissions.add(Manifest.permission.RECEIVE_SMS);
            }

            if (!AppUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (!AppUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (!AppUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                requiredPermissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (requiredPermissions.size() > 0) {

                String[] STRING_ARRAY = requiredPermissions.toArray(new String[requiredPermissions.size()]);
                AppUtils.logDebug("NPCI", "Permission Required : " + STRING_ARRAY.length);
                // Request code 11111 must match the case handled in onRequestPermissionsResult.
                requestPermissions(STRING_ARRAY, 11111);
            } else {
                checkPermissions();
            }
        }
    }

    /**
     * On a rooted device nothing further happens from here. On first launch ("QWE" unset), it
     * stores "NO", resets the SDF and STB flags and the rae counter, and uses "NO" in memory. It
     * then creates an empty simSlots and starts the permission check.
     */
    public final void checkRegistration() {
        if (!AppUtils.isDeviceRooted(this)) {

            registrationStatus = AppPrefs.getInstance().getPlain("QWE");

            if (registrationStatus == null) {
                try {
                    AppPrefs.getInstance().putPlain("QWE", "NO");
                    AppPrefs.getInstance().putFlag("SDF", false);
                    AppPrefs.getInstance().putFlag("STB", false);
                    AppPrefs.getInstance().setRae(0);
                    registrationStatus = "NO";
                } catch (Exception e) {
                }
            }

            simSlots = new ArrayList<>();

            checkPermissions();
        }
    }

    /**
     * Status "NO" goes to the SMSR registration screen. Any other status goes to RHA with
     * LoginFlag true and an empty PushNotification. Both paths finish the splash so Back does not
     * return to it.
     */
    public final void openNextScreen() {
        AppUtils.logDebug("NPCI", "Is Registered : " + registrationStatus);

        if (registrationStatus.equals("NO")) {
            Intent intent = new Intent(SSA.this, SMSR.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SSA.this, RHA.class);
            intent.putExtra("LoginFlag", true);
            intent.putExtra("PushNotification", "");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Without a recorded reply, a registered user gets a device-authentication failure dialog that
     * exits, while an unregistered one marks responseReceived and re-enters once. With a reply and
     * no update pending, a registered user needs the stored SIM slot ("FAE") to be ready, and an
     * unregistered one resets HSS and opens the next screen. Every path ends by clearing
     * needsRecheck.
     */
    public final void verifyRegistration() {

        if (!responseReceived) {

            if (registrationStatus.equals("YES")) {
                dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                dialogBuilder.setTitle(getString(R.string.txt_device_authentication_failed));
                dialogBuilder.setMessage(getString(R.string.txt_device_registered_with_other_device));
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(getString(R.string.btn_ok), new DeviceAuthListener());
                dialogBuilder.show();
            } else {
                responseReceived = true;
                verifyRegistration();
            }
        } else {
            if (!forceUpdate && responseReceived && !updateAvailable) {
                AppUtils.logDebug("NPCI", "Alex2");
                if (registrationStatus.equals("YES")) {
                    SimStateChecker simStateChecker = SimStateChecker.getInstance(this);
                    AppUtils.logDebug("NPCI", "REGISTERED : " + registrationStatus);
                    if (registrationStatus.equalsIgnoreCase("YES")) {
                        String registeredSim = AppPrefs.getInstance().getPlain("FAE");

                        AppUtils.logDebug("NPCI", "RegisteredSIM : " + registeredSim);

                        // On the first registered launch without "FAE", it picks slot 1 if ready,
                        // else slot 2, and stores that choice. Example: sim1Ready false and
                        // sim2Ready true store "2".
                        if (registeredSim == null) {
                            if (simStateChecker.sim1Ready) {
                                registeredSim = "1";
                            } else if (simStateChecker.sim2Ready) {
                                registeredSim = "2";
                            }

                            AppPrefs.getInstance().putPlain("FAE", registeredSim);
                        }

                        AppUtils.logDebug("NPCI", "Registered SIM : " + registeredSim + "\n\nSIM 1 : " + simStateChecker.sim1Ready + "\nSIM 2 : " + simStateChecker.sim2Ready);

                        // The stored slot must be ready. For example, "FAE" = "2" with only SIM 1
                        // ready shows the missing-SIM dialog, offering exit or a new registration.
                        if ((registeredSim.equalsIgnoreCase("1") && simStateChecker.sim1Ready) || (registeredSim.equalsIgnoreCase("2") && simStateChecker.sim2Ready)) {
                            AppUtils.logDebug("NPCI", "Valid sim found");
                            checkSimState(this, true);
                        } else {
                            AppUtils.logDebug("NPCI", "Valid sim not found");
                            showNoRegisteredSimDialog(this);
                        }
                    } else {
                        if (simStateChecker.sim2Ready || simStateChecker.sim1Ready) {
                            checkSimState(this, false);
                        } else {
                            showNoSimDialog(this);
                        }
                    }
                } else {
                    AppPrefs.getInstance().putFlag("HSS", false);
                    openNextScreen();
                }
            }
        }

        needsRecheck = false;
    }

    /**
     * Acknowledging the device-authentication failure ends the process.
     */
    private class DeviceAuthListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            System.exit(0);
        }
    }

    /**
     * Cancel on the error dialog clears AppConfig.formSubmission and ends the process.
     */
    private class CancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppConfig.formSubmission = false;
            System.exit(0);
        }
    }

    /**
     * Same foreground and not-finishing guard as showNoSimDialog, but it adds a neutral button
     * that starts a fresh registration instead of only exiting.
     */
    private void showNoRegisteredSimDialog(Context context) {
        String TAG = "NPCI";

        AppUtils.logDebug(TAG, "showNoRegisteredSimDialog called");

        if (!AppUtils.isAppInBackground(context) && !((Activity) context).isFinishing()) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            dialogBuilder.setTitle(getString(R.string.title_registered_sim_missing));
            dialogBuilder.setMessage(getString(R.string.msg_sim_not_found));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new RegisteredSimMissingListener());
            dialogBuilder.setNeutralButton(getResources().getString(R.string.btn_new_registration), new NewRegistrationListener());
            dialogBuilder.show();
        }
    }

    /**
     * Writes "QWE" = "NO" and then clears preferences. It also sets registrationStatus to "NO" in
     * memory, so openNextScreen goes to SMSR whatever clearPrefs removed.
     */
    private class NewRegistrationListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppPrefs.getInstance().putPlain("QWE", "NO");
            AppConfig.formSubmission = false;
            AppPrefs.getInstance().clearPrefs();
            registrationStatus = "NO";
            openNextScreen();
        }
    }

    /**
     * OK on the missing-SIM dialog clears AppConfig.formSubmission and ends the process.
     */
    private class RegisteredSimMissingListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppConfig.formSubmission = false;
            System.exit(0);
        }
    }
}
