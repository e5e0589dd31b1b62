/*
 * Drives a four-digit PIN keypad that either sets a PIN for a new user or verifies a registered
 * user's PIN, chosen by the FlowIdentifier argument, and sends it to the server with device and
 * location details. Taps build the PIN in onClick and updatePinDots. The path then runs through
 * checkPermissionsAndSubmit, the Play services settings check, fused updates or the
 * LocationTracker fallback, which all meet in handleLocationResult and lead on to
 * sendLocationRequest and sendMobileServiceRequest. Each server reply arrives in onResponse, which
 * branches on the serviceName field set just before the request. The serviceCallPending flag,
 * shared with onResume, keeps a pending request or settings dialog from clearing the entered PIN.
 */
package com.zaltelin.centralbankupi.Registration;

import app.ui.ViewInflater;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.FCMAlarm;
import com.zaltelin.centralbankupi.PushNotification.FCMTokenService;
import com.zaltelin.centralbankupi.SSA;
import com.zaltelin.centralbankupi.UPIFragments.AccountFragment;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.SDKComponent.SdkConfig;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.zaltelin.centralbankupi.Utils.CarouselPageTransformer;
import com.zaltelin.centralbankupi.Utils.CryptoUtils;
import com.zaltelin.centralbankupi.Utils.SimInfo;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.adapters.BannerPagerAdapter;
import com.zaltelin.centralbankupi.data.PendingRequest;
import com.zaltelin.centralbankupi.model.KeyValue;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own click listener for the ten digit buttons and the ResponseListener for every
 * ServerRequestTask it starts. It also takes the GoogleApiClient connection and failure callbacks,
 * the result of the location-settings check and fused location updates, so all of these share the
 * fields of one instance.
 */
public class PinHandlerFragment extends Fragment implements View.OnClickListener, ServerRequestTask.ResponseListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener {
    /**
     * Built in onCreateView with a 1000 ms interval, a 500 ms fastest interval and high-accuracy
     * priority; it feeds both the settings request in locationSettings and the updates started by
     * startLocationUpdates.
     */
    public LocationRequest locationRequest;
    /**
     * Static, so it outlives this instance. onCreateView replaces it whenever coarse location is
     * granted and Play services are available, onStart and onStop connect and disconnect it, and
     * onDestroy nulls it only when this instance's callbacks are registered on it.
     */
    public static GoogleApiClient googleApiClient;
    /**
     * Latest fused location, filled by onConnected from the last known location and by
     * onLocationChanged; handleLocationResult(false) and sendLocationRequest read it, and null
     * means no fused location has arrived yet.
     */
    public Location lastLocation;
    /**
     * Settings request wrapping locationRequest; requestLocationSettings does nothing while this
     * or googleApiClient is null.
     */
    public LocationSettingsRequest locationSettings;
    public View rootView;
    public String mobileNo, appVersion, firstName, lastName, email;
    public Vibrator vibrator;
    /**
     * latitude and longitude start with a fixed pair that is sent unchanged only if no location
     * step overwrites them; sendLocationRequest and handleLocationResult replace them, possibly
     * with empty strings. lastSubAction holds the sub-action of the last location-backed
     * submission so the geocode reply can resume it. encryptedMpin is the hashed PIN, also an
     * input to the session-key derivation in onResponse.
     */
    public String submittedMpin = "", serviceName = "", statusCode, address = "", latitude = "19.0760", longitude = "72.8777", deviceId, lastSubAction = "", mpinInput = "", confirmMpinInput = "", opStatus, encryptedMpin = "", securityQuestion, securityAnswer;
    /**
     * Holds the FlowIdentifier argument and selects new-user or registered-user behaviour wherever
     * it is compared with the two constants below; openDashboard switches it to the registered
     * value.
     */
    public String flowIdentifier;
    public final String newUserFlowId = "NewUser";
    public final String alreadyRegisteredFlowId = "AlreadyRegistered";
    public TextView forgotLink, pinLabel;
    /**
     * Rebuilt on each sendMobileServiceRequest call: requestJson wraps inputParamJson, which
     * carries deviceJson under the key device.
     */
    public JSONObject requestJson, inputParamJson, deviceJson;
    public ProgressDialog progressDialog;
    /**
     * Started by handleLocationResult when the LocationTracker has no location yet, and cancelled
     * and nulled by the location paths that submit, so a later wait can create a new one.
     */
    public CountDownTimer locationTimer;
    /**
     * The four dots mirror how many digits are in the active input; updatePinDots shows submitIcon
     * only at exactly four digits and clearButton from one digit on.
     */
    public ImageView pinDot1, pinDot2, pinDot3, pinDot4, submitIcon, clearButton;
    public Button pinButton1, pinButton2, pinButton3, pinButton4, pinButton5, pinButton6, pinButton7, pinButton8, pinButton9, pinButton0;
    /**
     * locationRequired decides whether sendLocationRequest first asks for a reverse-geocoded
     * address. skipResumeCheck false makes the next onResume keep the PIN once;
     * checkPermissionsAndSubmit sets it before the permission dialog. serviceCallPending marks an
     * outstanding request or settings resolution. permissionsGranted is recomputed from the
     * non-location results in onRequestPermissionsResult.
     */
    public boolean locationRequired = false, confirmStage = false, passwordExpired = false, skipResumeCheck = true, serviceCallPending = false, permissionsGranted = true, permissionRequested = false;
    /**
     * Fallback LocationTracker used when fused location is unavailable; it is created lazily and
     * set back to null when no provider is enabled.
     */
    public LocationTracker locationHelper;
    public BiometricManager biometricManager;
    /**
     * biometricFlag is normalised in onCreateView to Y or N when it matches either ignoring case;
     * biometricToken holds the decrypted token from the generateToken reply.
     */
    public String biometricFlag, biometricToken = "";
    public Executor executor;
    public BiometricPrompt.PromptInfo promptInfo;
    public TextView pinlessLoginLabel;
    public AutoScrollViewPager viewPager;
    /**
     * Raw list of KeyValue items, replaced with a new list on each getBannerList reply and handed
     * to setupBanners.
     */
    public ArrayList bannerList = new ArrayList();
    public WormDotsIndicator dotsIndicator;
    public int retryCount = 0;

    public final String biometricLogTag = "BiometricTag";
    /**
     * When true, a registered user's session key is derived from biometricToken instead of
     * encryptedMpin; sendMobileServiceRequest clears it at the start of every verifyMpin request.
     */
    public Boolean biometricTokenReady = false;

    /**
     * Opens the store listing for this app's package, trying the market scheme first and opening
     * the web URL only if no activity handles it; the host activity is then finished.
     */
    public static void openPlayStore(PinHandlerFragment fragment) {
        String packageName = fragment.getActivity().getPackageName();
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        fragment.getActivity().finish();
    }

    /**
     * Leaves for DBC after dismissing the progress dialog and setting AppConfig.enabled, then
     * finishes the host activity.
     */
    public static void openDashboard(PinHandlerFragment fragment) {
        try {
            fragment.dismissProgress();
            Intent intent = new Intent(fragment.getContext(), DBC.class);
            // A waiting send-money request is marked with SendMoney and
            // FLAG_ACTIVITY_FORWARD_RESULT on the intent; otherwise the extra is present but
            // empty.
            if (PendingRequest.sendMoneyRequest != null) {
                intent.putExtra("PushNotification", "SendMoney");
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            } else {
                intent.putExtra("PushNotification", "");
            }
            AppConfig.enabled = true;
            fragment.startActivity(intent);
            Log.d("NPCI", "Registered Successfully");
            // Flow state is reset to the registered-user flow before finishing; any exception in
            // this method is swallowed, which leaves the user on this screen.
            fragment.flowIdentifier = fragment.alreadyRegisteredFlowId;
            fragment.confirmStage = false;
            fragment.getActivity().finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * Gate before a PIN is submitted. When a permission is missing it dismisses progress, requests
     * location and phone-state permissions under request code 11 and returns;
     * onRequestPermissionsResult later clicks submit again. skipResumeCheck is cleared so the
     * onResume after the dialog keeps the typed PIN. With permissions in place it chooses between
     * the settings check, the fused last location and the LocationTracker.
     */
    public static void checkPermissionsAndSubmit(PinHandlerFragment fragment) {
        if (!fragment.permissionRequested && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            fragment.dismissProgress();
            fragment.skipResumeCheck = false;
            fragment.permissionRequested = true;
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE}, 11);
            return;
        }
        // Without a prior permission dialog in this fragment, location is treated as required;
        // after the dialog, onRequestPermissionsResult has already set it from the grant result.
        if (!fragment.permissionRequested) {
            fragment.locationRequired = true;
        }
        boolean playServicesAvailable = fragment.isPlayServicesAvailable();
        Log.d("NPCI", "checkPlayServices " + playServicesAvailable);
        if (fragment.locationRequired && playServicesAvailable) {
            // The mode is read twice. A failed read leaves -1, which is neither OFF (0) nor
            // HIGH_ACCURACY (3), so it also ends in startLocationFlow. Example: battery-saving
            // mode passes the first test but fails the second and opens the location flow.
            int checkedMode = -1;
            int currentMode = -1;
            try {
                currentMode = Settings.Secure.getInt(fragment.getContext().getContentResolver(), "location_mode");
            } catch (Exception ignored) {
            }
            if (currentMode == Settings.Secure.LOCATION_MODE_OFF) {
                fragment.startLocationFlow();
                return;
            }
            try {
                checkedMode = Settings.Secure.getInt(fragment.getContext().getContentResolver(), "location_mode");
            } catch (Exception ignored) {
            }
            if (checkedMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                fragment.startLocationFlow();
                return;
            }
        }
        // Reached when location is not required, Play services are missing, or the mode is high
        // accuracy. With location both required and available it runs the settings check, whose
        // onResult starts updates. Otherwise a known fused location or no requirement submits
        // through handleLocationResult(false), and the remaining case waits on the
        // LocationTracker.
        if (fragment.locationRequired && playServicesAvailable) {
            fragment.requestLocationSettings();
        } else if (fragment.lastLocation != null || !fragment.locationRequired) {
            fragment.handleLocationResult(false);
        } else {
            fragment.handleLocationResult(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        Log.d("NPCI", "On Attached");
        super.onAttach(context);
    }

    /**
     * Hides the soft keyboard once the activity exists; getView() is non-null here because
     * onCreateView returned rootView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager manager
                = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(
                getView().getWindowToken(),
                0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_pin_handler, container, false);
        // The stored flag is set to upper case when it is y or n in any case, and defaults to N
        // when absent; any other value is kept as read and matches neither colour branch at the
        // end of this method.
        biometricFlag = AppPrefs.getInstance().getEncrypted("BiometricEnableDisableFlag");
        if (biometricFlag != null) {
            if (biometricFlag.equalsIgnoreCase("Y")) {
                biometricFlag = "Y";
            } else if (biometricFlag.equalsIgnoreCase("N")) {
                biometricFlag = "N";
            }
        } else {
            biometricFlag = "N";
        }
        biometricManager = BiometricManager.from(getContext());
        executor = ContextCompat.getMainExecutor(getContext());
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The arguments must carry FlowIdentifier; a missing value leaves flowIdentifier null and
        // the equals call below throws.
        flowIdentifier = getArguments().getString("FlowIdentifier");
        getArguments();
        // The registered flow titles the screen with the user's name through RHA. The new-user
        // flow hides the banner, fingerprint icon and pinless label, and keeps the SEC and QES
        // arguments, which a RegisterMobile request sends as question and answer.
        if (flowIdentifier.equals(alreadyRegisteredFlowId)) {
            RHA.setTitleText(firstName + " " + lastName);
        } else {
            RHA.setTitleText(getResources().getString(R.string.title_apppass));
            fingerprintIcon = rootView.findViewById(R.id.fingerPrintIm);
            pinlessLoginLabel = rootView.findViewById(R.id.pinLessLoginTv);
            ConstraintLayout layoutBanner = rootView.findViewById(R.id.bannerCL);
            layoutBanner.setVisibility(View.GONE);
            fingerprintIcon.setVisibility(View.GONE);
            pinlessLoginLabel.setVisibility(View.GONE);
            securityQuestion = getArguments().getString("SEC");
            securityAnswer = getArguments().getString("QES");
        }
        // bindViews has to run before the listeners are attached because it performs the
        // findViewById calls for the keypad; it also clears both inputs and confirmStage.
        bindViews();
        pinButton1.setOnClickListener(this);
        pinButton2.setOnClickListener(this);
        pinButton3.setOnClickListener(this);
        pinButton4.setOnClickListener(this);
        pinButton5.setOnClickListener(this);
        pinButton6.setOnClickListener(this);
        pinButton7.setOnClickListener(this);
        pinButton8.setOnClickListener(this);
        pinButton9.setOnClickListener(this);
        pinButton0.setOnClickListener(this);
        // The fingerprint icon, submit icon, clear button and forgot link each get their own
        // listener class, which receives this fragment.
        fingerprintIcon.setOnClickListener(new BiometricEnableDialogClickListener(this));
        submitIcon.setOnClickListener(new RegisterButtonClickListener(this));
        clearButton.setOnClickListener(new BackButtonClickListener(this));
        forgotLink.setOnClickListener(new FragmentSwitchClickListener(this));
        // Location setup runs only with coarse permission. The LocationTracker is created once; if
        // no provider is enabled, the location flow starts and the tracker is dropped, and a
        // tracker whose hasFix is already set stops its updates. With Play services the
        // GoogleApiClient is built with this fragment as its callbacks but is connected only in
        // onStart.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationHelper == null) {
                locationHelper = new LocationTracker(getContext());
                if (!locationHelper.isAnyProviderEnabled()) {
                    startLocationFlow();
                    locationHelper = null;
                } else if (locationHelper.hasFix) {
                    locationHelper.stopLocationUpdates();
                }
            }
            if (isPlayServicesAvailable()) {
                synchronized (this) {
                    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
                    builder.addConnectionCallbacks(this);
                    builder.addOnConnectionFailedListener(this);
                    builder.addApi(LocationServices.API);
                    googleApiClient = builder.build();
                    locationRequest = LocationRequest.create();
                    locationRequest.setInterval(1000L);
                    locationRequest.setFastestInterval(500L);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
                    settingsBuilder.addLocationRequest(locationRequest);
                    locationSettings = settingsBuilder.build();
                }
            }
        }
        // SIM slot information is only logged, only with phone-state permission, and any failure
        // is ignored.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                Log.d("NPCI", "Dual SIM : " + SimInfo.getSimSlotInfo());
            } catch (Exception ignored) {
            }
        }
        // the keypad digits are assigned to the buttons in random order
        ArrayList<TextView> buttonList = new ArrayList<>();
        buttonList.add(pinButton0);
        buttonList.add(pinButton1);
        buttonList.add(pinButton2);
        buttonList.add(pinButton3);
        buttonList.add(pinButton4);
        buttonList.add(pinButton5);
        buttonList.add(pinButton6);
        buttonList.add(pinButton7);
        buttonList.add(pinButton8);
        buttonList.add(pinButton9);
        Collections.shuffle(buttonList);
        // After the shuffle, list position i receives label i, so each digit 0 to 9 appears once.
        // onClick appends a button's label, not a value tied to its id. Example: if pinButton7
        // lands first it shows 0, and tapping it appends 0.
        for (int i = 0; i < buttonList.size(); i++) {
            TextView textView = buttonList.get(i);
            textView.setText("" + i);
        }
        try {
            Log.d("DecryptedSessionID", "");
        } catch (Exception ignored) {
        }
        // Any earlier session is cleared in both holders, so requests from this screen go out
        // without a session until onResponse stores a freshly decrypted one.
        AppConfig.sessionKey = "";
        ServerRequestTask.sessionId = "";
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // In SDK login mode the verifyMpin request is sent at once with an empty mPIN and the
        // keypad layout is hidden; onResponse then derives the session key from the SDK login
        // token and the Android ID.
        if (SdkConfig.getInstance().sdkLogin) {
            sendMobileServiceRequest(false, "verifyMpin");
            ConstraintLayout layoutRegistration = rootView.findViewById(R.id.registration);
            layoutRegistration.setVisibility(View.GONE);
        } else {
            ConstraintLayout layoutRegistration = rootView.findViewById(R.id.registration);
            layoutRegistration.setVisibility(View.VISIBLE);
        }
        // A blue fingerprint and label show biometric login as enabled; grey shows it as disabled.
        if (biometricFlag.equalsIgnoreCase("Y")) {
            fingerprintIcon.setImageResource(R.drawable.fingerprint_blue);
            pinlessLoginLabel.setTextColor(getContext().getColor(R.color.blueDot));
        } else if (biometricFlag.equalsIgnoreCase("N")) {
            pinlessLoginLabel.setTextColor(getContext().getColor(R.color.textGray));
            fingerprintIcon.setImageResource(R.drawable.fingerprint);
        }
        return rootView;
    }

    /**
     * Looks up every keypad view, resets both inputs and confirmStage, and loads the stored
     * profile and device ID from AppPrefs. It then sets the label, title and forgot link for the
     * current flow; onCreateView relies on it before wiring listeners.
     */
    public final void bindViews() {
        mpinInput = "";
        confirmMpinInput = "";
        confirmStage = false;
        forgotLink = rootView.findViewById(R.id.textViewForgotAccessCode);
        fingerprintIcon = rootView.findViewById(R.id.fingerPrintIm);
        pinlessLoginLabel = rootView.findViewById(R.id.pinLessLoginTv);
        viewPager = rootView.findViewById(R.id.viewpager);
        dotsIndicator = rootView.findViewById(R.id.worm_dots_indicator);
        TextView temp = rootView.findViewById(R.id.textSetMpin);
        temp.setText(getResources().getString(R.string.lbl_enter_apppass));
        pinDot1 = rootView.findViewById(R.id.imageMpin1);
        pinDot2 = rootView.findViewById(R.id.imageMpin2);
        pinDot3 = rootView.findViewById(R.id.imageMpin3);
        pinDot4 = rootView.findViewById(R.id.imageMpin4);
        pinLabel = rootView.findViewById(R.id.textSetMpin);
        submitIcon = rootView.findViewById(R.id.mpinSubmit);
        submitIcon.setEnabled(true);
        pinButton1 = rootView.findViewById(R.id.button1);
        pinButton2 = rootView.findViewById(R.id.button2);
        pinButton3 = rootView.findViewById(R.id.button3);
        pinButton4 = rootView.findViewById(R.id.button4);
        pinButton5 = rootView.findViewById(R.id.button5);
        pinButton6 = rootView.findViewById(R.id.button6);
        pinButton7 = rootView.findViewById(R.id.button7);
        pinButton8 = rootView.findViewById(R.id.button8);
        pinButton9 = rootView.findViewById(R.id.button9);
        pinButton0 = rootView.findViewById(R.id.button0);
        clearButton = rootView.findViewById(R.id.clearMpinBtn);
        // deviceId goes into each main request and is also an input to the key that decrypts the
        // returned sessionId.
        deviceId = AppPrefs.getUpiValue();
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        String origIdNamePair = AppPrefs.getInstance().getEncryptedPair();
        if (!origIdNamePair.equals("") && !origIdNamePair.equalsIgnoreCase("null")) {
            origIdNamePair.equalsIgnoreCase("null null");
        }
        // The name and email come from encrypted preferences under ERT, TYU and WER and are sent
        // as custName and eMail.
        firstName = AppPrefs.getInstance().getEncrypted("ERT");
        lastName = AppPrefs.getInstance().getEncrypted("TYU");
        email = AppPrefs.getInstance().getEncrypted("WER");
        // Three label states. A registered user whose password is valid is asked for the PIN and
        // sees the forgot link. After opstatus 04 has set passwordExpired, the screen asks for a
        // new PIN under the reset title without the link. The new-user flow asks the user to set a
        // PIN.
        if (flowIdentifier.equals(alreadyRegisteredFlowId)) {
            if (!passwordExpired) {
                RHA.setTitleText(firstName + " " + lastName);
                pinLabel.setText(getResources().getString(R.string.lbl_enter_apppass));
                forgotLink.setVisibility(View.VISIBLE);
            } else {
                pinLabel.setText(getString(R.string.lbl_new_apppass));
                RHA.setTitleText(getString(R.string.title_reset_passcode));
                forgotLink.setVisibility(View.GONE);
            }
        } else {
            pinLabel.setText(getResources().getString(R.string.lbl_set_apppass));
            forgotLink.setVisibility(View.GONE);
        }
        // The progress dialog is created once, reused across rebinds and cannot be cancelled by
        // the user.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
        }
    }

    /**
     * With no request pending, a resume normally clears the PIN, but a false skipResumeCheck
     * consumes one resume without clearing; this keeps the PIN across the permission dialog.
     * Separately, when AccountFragment.pinFlowDone is set and nothing is pending, a CheckUpdate
     * request goes out and its reply is handled under ForceUpdate.
     */
    @Override
    public void onResume() {
        Log.d("NPCI", "ON RESUME : " + serviceCallPending);
        if (!serviceCallPending) {
            if (skipResumeCheck) {
                confirmStage = false;
                resetPinEntry();
            } else {
                skipResumeCheck = true;
            }
        }
        if (AccountFragment.pinFlowDone && !serviceCallPending) {
            try {
                appVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                Log.d("NPCI", "Version : " + appVersion);
            } catch (Exception ignored) {
            }
            if (ServerRequestTask.isNetworkAvailable(getContext())) {
                try {
                    JSONObject parentJSON = new JSONObject();
                    parentJSON.put("action", "MobileService");
                    parentJSON.put("subAction", "CheckUpdate");
                    parentJSON.put("entityID", "centralbank");
                    JSONObject inputParamJson = new JSONObject();
                    inputParamJson.put("entityID", "centralbank");
                    inputParamJson.put("appVersion", appVersion);
                    inputParamJson.put("signature", AppUtils.getKeyForAlgorithm("MD5"));
                    inputParamJson.put("mobileOS", "ANDROID");
                    // The number is included only when the stored value is non-null and non-empty;
                    // the three conditions reduce to those two.
                    if (AppPrefs.getInstance().getEncrypted("FGH") != null && !AppPrefs.getInstance().getEncrypted("FGH").isEmpty() && !AppPrefs.getInstance().getEncrypted("FGH").equalsIgnoreCase("")) {
                        inputParamJson.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
                    }
                    parentJSON.put("inputParam", inputParamJson);
                    // serviceName is set before execute so the reply is routed to the ForceUpdate
                    // branch of onResponse.
                    serviceName = "ForceUpdate";
                    ServerRequestTask requestTask = new ServerRequestTask(getActivity(), this, parentJSON, "", true);
                    requestTask.execute();
                } catch (JSONException ignored) {
                }
            }
        }
        super.onResume();
    }

    /**
     * Draws the dots from the length of the input being entered: confirmMpinInput during the
     * confirm stage, mpinInput otherwise. Example: a length of 3 fills three dots and keeps submit
     * hidden, and only 4 reveals submit. Lengths above 4 match no case and leave the display as it
     * was; onClick stops at four.
     */
    public final void updatePinDots() {
        String input = confirmStage ? confirmMpinInput : mpinInput;
        int entered = input.length();
        switch (entered) {
            case 0:
                clearButton.setVisibility(View.INVISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                pinDot2.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                pinDot3.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                pinDot4.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                break;
            case 1:
                clearButton.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot2.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                pinDot3.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                pinDot4.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                break;
            case 2:
                clearButton.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot2.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot3.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                pinDot4.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                break;
            case 3:
                clearButton.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot2.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot3.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot4.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
                break;
            case 4:
                clearButton.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.VISIBLE);
                pinDot1.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot2.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot3.setImageResource(R.drawable.baseline_radio_button_checked_24);
                pinDot4.setImageResource(R.drawable.baseline_radio_button_checked_24);
                break;
        }
    }

    /**
     * Appends the tapped button's current label to the active input, using the builder returned by
     * ViewInflater.vibrateThenBuilder with the vibrator and 100, and ignores taps once four digits
     * are present. Example: with mpinInput 12, tapping the button labelled 7 gives 127 and three
     * filled dots. A view other than the ten digits only refreshes the dots.
     */
    @Override
    public void onClick(View v) {
        if (confirmStage) {
            if (confirmMpinInput.length() >= 4) {
                return;
            }
            if (v.getId() == R.id.button1) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton1.getText()).toString();
            } else if (v.getId() == R.id.button2) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton2.getText()).toString();
            } else if (v.getId() == R.id.button3) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton3.getText()).toString();
            } else if (v.getId() == R.id.button4) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton4.getText()).toString();
            } else if (v.getId() == R.id.button5) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton5.getText()).toString();
            } else if (v.getId() == R.id.button6) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton6.getText()).toString();
            } else if (v.getId() == R.id.button7) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton7.getText()).toString();
            } else if (v.getId() == R.id.button8) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton8.getText()).toString();
            } else if (v.getId() == R.id.button9) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton9.getText()).toString();
            } else if (v.getId() == R.id.button0) {
                confirmMpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(confirmMpinInput).append(pinButton0.getText()).toString();
            } else {
                updatePinDots();
                return;
            }
        } else {
            if (mpinInput.length() >= 4) {
                return;
            }
            if (v.getId() == R.id.button1) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton1.getText()).toString();
            } else if (v.getId() == R.id.button2) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton2.getText()).toString();
            } else if (v.getId() == R.id.button3) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton3.getText()).toString();
            } else if (v.getId() == R.id.button4) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton4.getText()).toString();
            } else if (v.getId() == R.id.button5) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton5.getText()).toString();
            } else if (v.getId() == R.id.button6) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton6.getText()).toString();
            } else if (v.getId() == R.id.button7) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton7.getText()).toString();
            } else if (v.getId() == R.id.button8) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton8.getText()).toString();
            } else if (v.getId() == R.id.button9) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton9.getText()).toString();
            } else if (v.getId() == R.id.button0) {
                mpinInput = ViewInflater.vibrateThenBuilder(vibrator, 100).append(mpinInput).append(pinButton0.getText()).toString();
            } else {
                updatePinDots();
                return;
            }
        }
        updatePinDots();
    }

    /**
     * New users submit through sendLocationRequest with RegisterMobile and isGPS false, so the
     * fused location or empty coordinates are used; any exception is swallowed, leaving the screen
     * as it was.
     */
    public final void submitNewUserMpin() {
        Log.d("NPCI", "newUserMpinSubmitService : false");
        try {
            sendLocationRequest("RegisterMobile", false);
        } catch (Exception ignored) {
        }
    }

    /**
     * With a LocationTracker whose hasFix is set, its coordinates are sent. With a tracker but no
     * location yet, control returns to handleLocationResult(true), which starts the wait timer.
     * Without a tracker, or when isLocationFetched is false, the fused location is used.
     */
    public final void submitExistingUserMpin(boolean isLocationFetched) {
        Log.d("NPCI", "alreadyExistUserMpinService : " + isLocationFetched);
        try {
            if (locationHelper != null && isLocationFetched) {
                if (locationHelper.hasFix && isLocationFetched) {
                    sendLocationRequest("verifyMpin", true);
                } else {
                    handleLocationResult(true);
                }
            } else {
                sendLocationRequest("verifyMpin", false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns early when detached because getResources() on a detached fragment throws. It clears
     * only mpinInput, restores the label for the flow and redraws the dots; confirmMpinInput is
     * left as it is.
     */
    public final void resetPinEntry() {
        if (!isAdded())
            return;
        submitIcon.setEnabled(true);
        mpinInput = "";
        if (flowIdentifier.equals(alreadyRegisteredFlowId)) {
            pinLabel.setText(getResources().getString(R.string.lbl_enter_apppass));
        } else {
            pinLabel.setText(getResources().getString(R.string.lbl_set_apppass));
        }
        confirmStage = false;
        updatePinDots();
    }

    /**
     * Single entry point for every ServerRequestTask reply, routed by serviceName.
     * GetAddressFromGoogle, ChangeAccessCode and ForceUpdate come first, then the empty name for
     * the main register or verify request, then getBannerList and generateToken.
     */
    @Override
    public void onResponse(String jsonString) {
        // The pending flag is cleared before anything else, so the next onResume behaves normally
        // whatever happens below.
        serviceCallPending = false;
        Log.d("NPCI", "On service call : " + serviceCallPending);
        Log.d("NPCI", "Service : " + serviceName + " RES : " + jsonString);
        // When detached only the dialog is dismissed, since the branches below need the context,
        // resources and views.
        if (isAdded()) {
            dismissProgress();
        } else {
            try {
                dismissProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Only the main request reports a missing or empty reply to the user. A failed geocode,
        // update, banner or token call ends here silently, and for the geocode lookup that means
        // the main request is not sent.
        if (jsonString == null) {
            if (serviceName.equals("")) {
                Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            }
            return;
        }

        if (jsonString.equals("")) {
            if (serviceName.equals("")) {
                Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // Reverse-geocode reply: the parsed address is stored encrypted under VBN and the main
        // request follows with the PIN, using the sub-action sendLocationRequest recorded in
        // lastSubAction.
        if (serviceName.equals("GetAddressFromGoogle")) {
            address = AppUtils.parseAddressFromGeocodeJson(jsonString);
            AppPrefs.getInstance().putEncrypted("VBN", address);
            sendMobileServiceRequest(true, lastSubAction);
        } else if (serviceName.equals("ChangeAccessCode")) {
            // The inputs are cleared and passwordExpired is dropped before the result is shown.
            // Statuses true, 00 and SUCCESS count as success and show the server msg or a default
            // success text. Any other status shows msg or a generic failure text; both 05 branches
            // without msg give the same text.
            try {
                confirmMpinInput = "";
                pinLabel.setText(getResources().getString(R.string.lbl_confirm_apppass));
                updatePinDots();
                resetPinEntry();
                passwordExpired = false;
                JSONObject responseObject = new JSONObject(jsonString);
                String status = responseObject.optString("status");
                String responseMessage;
                if (!status.equals("true") && !status.equals("00") && !status.equals("SUCCESS")) {
                    if (status.equals("05") && !responseObject.has("msg")) {
                        responseMessage = getString(R.string.unable_to_process);
                    } else if (!responseObject.has("msg")) {
                        responseMessage = getString(R.string.unable_to_process);
                    } else {
                        responseMessage = responseObject.optString("msg");
                    }
                } else {
                    if (!responseObject.has("msg")) {
                        responseMessage = getString(R.string.msg_passcode_changed_successfully);
                    } else {
                        responseMessage = responseObject.optString("msg");
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                builder.setMessage(responseMessage);
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogRetryClickListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
                showSnackbar(getString(R.string.server_not_responding), "");
            }

        } else if (serviceName.equals("ForceUpdate")) {
            // On status 00 the salt is stored, and the update dialog depends on UpdateAvailable
            // and ForceUpdateFlag. The message is msg when given, else the formatted text with
            // LatestVersion, falling back to appVersion. Example: UpdateAvailable Y,
            // ForceUpdateFlag N, no msg and LatestVersion 3 give the optional dialog naming
            // version 3, whose No button uses an empty listener.
            try {
                JSONObject jo = new JSONObject(jsonString);
                if (jo.optString("status").equals("00")) {
                    if (jo.has("responseParameter")) {
                        JSONObject inputParam = jo.getJSONObject("responseParameter");
                        String forceUpdate = inputParam.optString("ForceUpdateFlag");
                        String update = inputParam.optString("UpdateAvailable");
                        if (inputParam.has("salt")) {
                            AppConfig.salt = inputParam.optString("salt");
                        }
                        String latestVersionAvail = appVersion;
                        if (inputParam.has("LatestVersion")) {
                            latestVersionAvail = inputParam.optString("LatestVersion");
                        }
                        String msg = "";
                        if (inputParam.has("msg")) {
                            msg = inputParam.optString("msg");
                        }
                        Log.d("NPCI", "Version : " + latestVersionAvail + " UpdateAvailable : " + update + " ForceUpdate : " + forceUpdate);
                        if (update.equals("Y")) {
                            if (forceUpdate.equals("Y")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                                builder.setTitle(getString(R.string.msg_update_available));
                                builder.setMessage(msg.equals("") ? getString(R.string.msg_update_to_version, latestVersionAvail) : msg);
                                builder.setCancelable(false);
                                builder.setPositiveButton(getString(R.string.btn_yes), new PlayStoreDialogClickListener(this));
                                builder.setNegativeButton(getString(R.string.btn_no), new FinishActivityClickListener(this));
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                                builder.setTitle(getString(R.string.msg_update_available));
                                builder.setMessage(msg.equals("") ? getString(R.string.msg_update_to_version, latestVersionAvail) : msg);
                                builder.setCancelable(false);
                                builder.setPositiveButton(getString(R.string.btn_yes), new PlayStoreRedirectDialogListener(this));
                                builder.setNegativeButton(getString(R.string.btn_no), new EmptyDialogClickListener());
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    }
                } else if (jo.optString("status").equals("83")) {
                    // Status 83 clears all stored preferences, shows the server msg, starts SSA
                    // and finishes this activity; the registered-user branch below handles 83 the
                    // same way.
                    JSONObject responseObject = jo.getJSONObject("responseParameter");
                    String responseMessage = "" + responseObject.optString("msg");
                    AppUtils.showToast(getContext(), responseMessage);
                    AppPrefs.getInstance().clearPrefs();
                    startActivity(new Intent(getContext(), SSA.class));
                    getActivity().finish();
                } else {
                    // Any other status still takes a salt from responseParameter when present;
                    // parsing failures are only printed.
                    if (jo.has("responseParameter")) {
                        JSONObject inputParam = jo.getJSONObject("responseParameter");
                        if (inputParam.has("salt")) {
                            AppConfig.salt = inputParam.optString("salt");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty serviceName marks the main register or verify request sent by
            // sendMobileServiceRequest, handled according to the flow.
            if (serviceName.equals("")) {
                if (flowIdentifier.equals(newUserFlowId)) {
                    Log.d("NPCI", newUserFlowId);
                    try {
                        // Registration: status 05 shows a dialog and resets the keypad, and other
                        // non-00 statuses show a snackbar. Success needs a sessionId that decrypts
                        // to a non-empty value with a key derived from encryptedMpin and deviceId.
                        // That value becomes the session in AppConfig and ServerRequestTask before
                        // the congratulation dialog.
                        JSONObject responseObject = new JSONObject(jsonString);
                        statusCode = responseObject.optString("status");
                        if (!statusCode.equals("00")) {
                            if (statusCode.equals("05")) {
                                String message = getString(R.string.unable_to_process);
                                showMessageDialog(responseObject.has("msg") ? responseObject.optString("msg") : message);
                                confirmStage = false;
                                resetPinEntry();
                                return;
                            }
                            String message = getString(R.string.unable_to_process);
                            if (responseObject.has("msg")) {
                                message = responseObject.optString("msg");
                            }
                            showSnackbar(message, "");
                            return;
                        }
                        if (!responseObject.has("sessionId")) {
                            Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String decryptedSessionId = CryptoUtils.decryptAes(responseObject.optString("sessionId"), CryptoUtils.deriveKey(encryptedMpin, deviceId));
                        if (decryptedSessionId == null || decryptedSessionId.equalsIgnoreCase("")) {
                            Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AppConfig.sessionKey = decryptedSessionId;
                        ServerRequestTask.sessionId = decryptedSessionId;
                        AppPrefs.getInstance().putPlain("QWE", "YES");
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setTitle(R.string.title_congratulations);
                        builder.setMessage(getString(R.string.msg_registration_successful, getString(R.string.title_bank_name)));
                        builder.setCancelable(false);
                        builder.setNegativeButton(getString(R.string.btn_ok), new NavigateHomeDialogClickListener(this));
                        AlertDialog alert = builder.create();
                        alert.show();

                    } catch (JSONException e) {
                        showSnackbar(getString(R.string.unable_to_process), "");
                    }
                } else if (flowIdentifier.equals(alreadyRegisteredFlowId)) {
                    Log.d("NPCI", alreadyRegisteredFlowId);
                    try {
                        // Verification: 83 resets the app to SSA, and 05 shows a dialog and resets
                        // the keypad.
                        JSONObject responseObject = new JSONObject(jsonString);
                        String status = responseObject.optString("status");
                        if (status.equals("83")) {
                            JSONObject responseParameter = responseObject.getJSONObject("responseParameter");
                            String responseMessage = "" + responseParameter.optString("msg");
                            AppUtils.showToast(getContext(), responseMessage);
                            AppPrefs.getInstance().clearPrefs();
                            startActivity(new Intent(getContext(), SSA.class));
                            getActivity().finish();
                            return;
                        }
                        if (responseObject.optString("status").equals("05")) {
                            String message = getString(R.string.server_not_responding);
                            showMessageDialog(responseObject.has("msg") ? responseObject.optString("msg") : message);
                            confirmStage = false;
                            resetPinEntry();
                            return;
                        }
                        // responseParameter must exist from here on; getJSONObject throws
                        // JSONException when it is missing, which lands in the snackbar catch
                        // below.
                        JSONObject responseParameter = responseObject.getJSONObject("responseParameter");
                        opStatus = responseParameter.optString("opstatus");
                        // opstatus true or 00 is success. 04 sets passwordExpired and shows a
                        // dialog with DialogRetryClickListener, and a later bindViews then shows
                        // the new-PIN label. Any other value resets the keypad, clears the SDK
                        // login token and finishes the activity before the snackbar.
                        if (!opStatus.equals("true") && !opStatus.equals("00")) {
                            if (opStatus.equals("04")) {
                                passwordExpired = true;
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                                builder.setTitle(R.string.title_password_expired);
                                builder.setMessage(R.string.msg_reset_password);
                                builder.setCancelable(false);
                                builder.setNegativeButton(getString(R.string.btn_ok), new DialogRetryClickListener(this));
                                AlertDialog alert = builder.create();
                                alert.show();
                                return;
                            }
                            resetPinEntry();
                            SdkConfig.getInstance().loginToken = "";
                            getActivity().finish();
                            String message = getString(R.string.server_not_responding);
                            showSnackbar(responseObject.has("msg") ? responseObject.optString("msg") : message, "");
                            return;
                        }
                        if (!responseObject.has("sessionId")) {
                            Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        responseObject.optString("sessionId");
                        String decryptedSessionId;
                        // The key for the sessionId depends on how the user logged in. SDK login
                        // mode uses the SDK login token with the Android ID, biometrics with a
                        // ready token use biometricToken with deviceId, and every other case uses
                        // encryptedMpin with deviceId. A null or empty result is reported by the
                        // toast below.
                        if (SdkConfig.getInstance().sdkLogin) {
                            decryptedSessionId = CryptoUtils.decryptAes(responseObject.getString("sessionId"), CryptoUtils.deriveKey(SdkConfig.getInstance().loginToken, AppPrefs.getInstance().getAndroidId()));
                        } else if (biometricFlag.equalsIgnoreCase("Y")) {
                            if (biometricTokenReady) {
                                decryptedSessionId = CryptoUtils.decryptAes(responseObject.optString("sessionId"), CryptoUtils.deriveKey(biometricToken, deviceId));
                            } else {
                                decryptedSessionId = CryptoUtils.decryptAes(responseObject.optString("sessionId"), CryptoUtils.deriveKey(encryptedMpin, deviceId));
                            }

                        } else {
                            decryptedSessionId = CryptoUtils.decryptAes(responseObject.optString("sessionId"), CryptoUtils.deriveKey(encryptedMpin, deviceId));
                        }

                        if (decryptedSessionId == null || decryptedSessionId.equalsIgnoreCase("")) {
                            Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AppConfig.sessionKey = decryptedSessionId;
                        ServerRequestTask.sessionId = decryptedSessionId;
                        // With the session stored, orgId is saved when present. The FCM alarm is
                        // cancelled, creating its instance if needed, and the token service is
                        // stopped. DBC is then started with the PushNotification argument and,
                        // when present, the notification count.
                        if (responseParameter.has("orgId")) {
                            AppConfig.setOrgId(responseParameter.optString("orgId"));
                        }
                        if (FCMAlarm.instance == null) {
                            FCMAlarm.instance = new FCMAlarm();
                        }
                        FCMAlarm.instance.cancelAlarm(getContext());
                        try {
                            getActivity().stopService(new Intent(getActivity(), FCMTokenService.class));
                        } catch (Exception ignored) {
                        }
                        Intent homeIntent = new Intent(getContext(), DBC.class);
                        AppConfig.enabled = true;
                        homeIntent.putExtra("PushNotification", getArguments().getString("PushNotification"));
                        if (responseObject.has("notificationCount")) {
                            homeIntent.putExtra("NotificationCount", responseObject.optString("notificationCount"));
                        }
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(homeIntent);
                        // The forwarded PushNotification argument is blanked after use.
                        getArguments().putString("PushNotification", "");
                        SdkConfig.getInstance().clearExtraField();
                        getActivity().finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showSnackbar(getString(R.string.server_not_responding), "");
                    }
                }
            } else if (serviceName.equals("getBannerList")) {
                // Banner reply: the list is replaced, and only status 00 with responseParameter
                // adds items. Each item is a KeyValue whose key is imagePath1 and whose value is
                // redirectionUrl; the other fields are read and discarded. After parsing, the
                // biometric token request follows whatever the status, so banners and token are
                // fetched one after the other. A malformed reply is rethrown as a
                // RuntimeException.
                try {
                    bannerList = new ArrayList();
                    JSONObject responseObject = new JSONObject(jsonString);
                    if (responseObject.has("status")) {
                        Log.d("NPCI", "Status : " + responseObject.optString("status"));
                        if (responseObject.optString("status").equals("00")) {
                            if (responseObject.has("responseParameter")) {
                                JSONObject responseParameter = responseObject.getJSONObject("responseParameter");
                                JSONArray bannerProduct = responseParameter.getJSONArray("bannerList");
                                for (int i = 0; i < bannerProduct.length(); i++) {
                                    JSONObject bannerList_jason = bannerProduct.getJSONObject(i);
                                    KeyValue temBanner = new KeyValue();
                                    bannerList_jason.optString("id");
                                    bannerList_jason.optString("entityId");
                                    bannerList_jason.optString("bannerName");
                                    bannerList_jason.optString("imageName1");
                                    temBanner.key = bannerList_jason.optString("imagePath1");
                                    bannerList_jason.optString("createdOn");
                                    bannerList_jason.optString("createdBy");
                                    bannerList_jason.optString("updatedOn");
                                    bannerList_jason.optString("updatedBy");
                                    bannerList_jason.optString("isActive");
                                    temBanner.setValue(bannerList_jason.optString("redirectionUrl"));
                                    bannerList_jason.optString("bannerImageOrder");
                                    bannerList.add(temBanner);

                                }
                                setupBanners(bannerList);
                            }

                        } else {
                            responseObject.optString("status").equals("01");
                        }
                    }

                    requestBiometricToken();
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            } else if (serviceName.equals("generateToken")) {
                // Token reply: on 00 with responseParameter the token is decrypted with a key
                // derived from the encrypted preference under FGH and the Android ID. The
                // biometric prompt opens only when the flag is Y and checkBiometricAvailability
                // passes; that check shows its own dialog when it fails.
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    if (jsonObject.optString("status").equals("00")) {
                        if (jsonObject.has("responseParameter")) {
                            JSONObject inputParam = jsonObject.getJSONObject("responseParameter");
                            biometricToken = inputParam.optString("token");
                            String key = AppPrefs.getInstance().getEncrypted("FGH");
                            String text = biometricToken;
                            key = CryptoUtils.deriveKey(key, AppPrefs.getInstance().getAndroidId());
                            String decryptedText = CryptoUtils.decryptAes(text, key);
                            biometricToken = decryptedText;
                            if (biometricFlag.equalsIgnoreCase("Y") && checkBiometricAvailability(biometricManager)) {
                                startBiometricLogin();
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS. No hardware, unavailable hardware and no enrolment
     * each show a non-cancelable dialog with a matching message and a dismiss-button listener. The
     * no-enrolment case continues into the default branch to return false, and any other code
     * returns false without a dialog.
     */
    public final boolean checkBiometricAvailability(@NonNull BiometricManager biometricManager) {
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d(biometricLogTag, "Sussfully");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.d(biometricLogTag, "No Biometric feature available on this device");
                final Dialog dialog = new Dialog(getContext(), R.style.AppDialogTheme);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.biometric_successfull_dilog_box);
                dialog.setCancelable(false);
                Button btnCancel = dialog.findViewById(R.id.btnCancel);
                TextView details = dialog.findViewById(R.id.detailsTv);
                TextView title = dialog.findViewById(R.id.titleTv);
                title.setVisibility(View.GONE);
                btnCancel.setOnClickListener(new DialogDismissClickListener(dialog));
                details.setText(getResources().getText(R.string.biometric_not_supported));
                dialog.show();
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.d(biometricLogTag, "Biometric feature currently unAvailable");
                final Dialog dialog1 = new Dialog(getContext(), R.style.AppDialogTheme);
                Window window1 = dialog1.getWindow();
                window1.setGravity(Gravity.CENTER);
                window1.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog1.setContentView(R.layout.biometric_successfull_dilog_box);
                dialog1.setCancelable(false);
                Button btnCancel1 = dialog1.findViewById(R.id.btnCancel);
                TextView details1 = dialog1.findViewById(R.id.detailsTv);
                TextView title1 = dialog1.findViewById(R.id.titleTv);
                title1.setVisibility(View.GONE);
                btnCancel1.setOnClickListener(new DialogCloseClickListener(dialog1));
                details1.setText(getResources().getText(R.string.biometric_feature_unavailable));
                dialog1.show();
                return false;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.d(biometricLogTag, "Has not enrolled yet");
                final Dialog dialog2 = new Dialog(getContext(), R.style.AppDialogTheme);
                Window window2 = dialog2.getWindow();
                window2.setGravity(Gravity.CENTER);
                window2.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog2.setContentView(R.layout.biometric_successfull_dilog_box);
                dialog2.setCancelable(false);
                Button btnCancel2 = dialog2.findViewById(R.id.btnCancel);
                TextView details2 = dialog2.findViewById(R.id.detailsTv);
                TextView title2 = dialog2.findViewById(R.id.titleTv);
                title2.setVisibility(View.GONE);
                btnCancel2.setOnClickListener(new DismissDialogClickListener(dialog2));
                details2.setText(getResources().getText(R.string.biometric_not_enrolled));
                dialog2.show();
            default:
                return false;
        }
    }

    /**
     * Builds and sends the main register or verify request. serviceName is emptied so onResponse
     * treats the reply as the main result, and serviceCallPending is set just before execute so
     * onResume does not reset the PIN meanwhile. An exception while building clears the flag
     * again.
     */
    public final void sendMobileServiceRequest(boolean isMpinRequired, String subAction) {
        serviceName = "";
        if (locationHelper != null)
            locationHelper.stopLocationUpdates();
        try {
            // An empty address is replaced by placeholder text before it is sent as the location
            // field.
            if (address.equals(""))
                address = "Address Not Available.";
            Log.d("NPCI", "Location : " + address.trim());
            requestJson = new JSONObject();
            // Each verifyMpin request starts with biometricTokenReady false, and an SDK login
            // token is attached only when it is not empty.
            if (subAction.equalsIgnoreCase("verifyMpin")) {
                biometricTokenReady = false;
            }

            requestJson.put("action", "MobileService");
            requestJson.put("subAction", subAction);
            requestJson.put("entityID", "centralbank");
            inputParamJson = new JSONObject();
            inputParamJson.put("entityID", "centralbank");
            inputParamJson.put("mobileNo", mobileNo);
            inputParamJson.put("custName", firstName + " " + lastName);
            inputParamJson.put("eMail", email);
            if (subAction.equalsIgnoreCase("verifyMpin")) {
                if (!SdkConfig.getInstance().loginToken.equalsIgnoreCase("")) {
                    inputParamJson.put("loginToken", SdkConfig.getInstance().loginToken);
                }
            }
            inputParamJson.put("channel", "SDK1");
            // With isMpinRequired the PIN goes out only as CryptoUtils.sha512Hex of mpinInput, and
            // the same value is kept in encryptedMpin for decrypting the sessionId in the reply.
            // Otherwise mPIN is empty, as in the SDK login request from onCreateView.
            if (isMpinRequired) {
                encryptedMpin = CryptoUtils.sha512Hex(mpinInput);
                inputParamJson.put("mPIN", encryptedMpin);
            } else {
                inputParamJson.put("mPIN", "");
            }
            inputParamJson.put("token", "");
            inputParamJson.put("signature", AppUtils.getKeyForAlgorithm("MD5"));
            inputParamJson.put("deviceID", deviceId);
            inputParamJson.put("appID", "com.zaltelin.centralbankupi");
            // The security question and answer from the arguments are sent only with
            // RegisterMobile.
            if (subAction.equals("RegisterMobile")) {
                inputParamJson.put("question", securityQuestion);
                inputParamJson.put("answer", securityAnswer);
            }
            // The device block repeats deviceId and mobileNo alongside coordinates, address, IP
            // and OS version; a notification ID that is null or 0 is sent as empty.
            deviceJson = new JSONObject();
            deviceJson.put("lat", latitude);
            deviceJson.put("lng", longitude);
            deviceJson.put("location", address.trim());
            deviceJson.put("ip", LocationTracker.getIpAddress());
            deviceJson.put("deviceID", deviceId);
            deviceJson.put("entityID", "centralbank");
            deviceJson.put("mobileNo", mobileNo);
            deviceJson.put("app", "com.zaltelin.centralbankupi");
            deviceJson.put("capability", "10000000001");
            if (AppPrefs.getInstance().getFcmToken() != null && !AppPrefs.getInstance().getFcmToken().equals("0")) {
                deviceJson.put("notiificationRecId", AppPrefs.getInstance().getFcmToken());
            } else {
                deviceJson.put("notiificationRecId", "");
            }
            deviceJson.put("mbToken", SdkConfig.getInstance().mbToken);
            deviceJson.put("os", "Android " + Build.VERSION.RELEASE);
            inputParamJson.put("device", deviceJson);
            requestJson.put("inputParam", inputParamJson);
            // submittedMpin records the PIN this request used.
            submittedMpin = mpinInput;
            serviceName = "";
            serviceCallPending = true;
            Log.d("NPCI", "On service call : " + serviceCallPending);
            ServerRequestTask requestTask = new ServerRequestTask(getActivity(), this, requestJson, getString(R.string.msg_logging_in), true);
            requestTask.execute();
        } catch (Exception e) {
            serviceCallPending = false;
            Log.d("NPCI", "On service call : " + serviceCallPending);
            e.printStackTrace();
        }
    }

    /**
     * Merges the two location sources before submitting. With true it uses the LocationTracker: no
     * enabled provider re-enters startLocationFlow and drops the tracker, a set hasFix copies its
     * coordinates and submits for the current flow, and no location yet starts one
     * LocationCountDownTimer and waits. With false it uses lastLocation from the fused provider.
     * If lastLocation is null while location is required, the settings check runs again; otherwise
     * it submits with that location or with empty coordinates.
     */
    public final void handleLocationResult(boolean isLocationProvided) {
        if (isLocationProvided) {
            if (locationHelper == null) {
                locationHelper = new LocationTracker(getContext());
            } else if (!locationHelper.hasFix) {
                Log.d("NPCI", "Getting Location....");
                locationHelper.startLocationUpdates();
            }
            Log.d("NPCI", "Can Get Location " + locationHelper.isAnyProviderEnabled());
            if (!locationHelper.isAnyProviderEnabled()) {
                Log.d("NPCI", "No GPS");
                dismissProgress();
                submitIcon.setEnabled(true);
                startLocationFlow();
                locationHelper.stopLocationUpdates();
                locationHelper = null;
                return;
            }
            Log.d("NPCI", "Location Available : " + locationHelper.hasFix);

            if (locationHelper.hasFix) {
                // The wait timer is cancelled and nulled so a later wait can create a new one.
                if (locationTimer != null) {
                    locationTimer.cancel();
                    locationTimer = null;
                }
                latitude = "" + locationHelper.latitude;
                longitude = "" + locationHelper.longitude;

                if (flowIdentifier.equals(newUserFlowId)) {
                    submitNewUserMpin();
                } else if (flowIdentifier.equals(alreadyRegisteredFlowId)) {
                    submitExistingUserMpin(true);
                }
                if (locationHelper != null)
                    locationHelper.stopLocationUpdates();
            } else {
                if (locationTimer == null) {
                    if (locationTimer == null) {
                        locationTimer = new LocationCountDownTimer(this);
                        locationTimer.start();
                    }
                }
            }
        } else {
            Location mLastLocation;
            mLastLocation = lastLocation;
            // A missing fused location while one is required leads back to the settings check
            // instead of a submission.
            if (mLastLocation == null && locationRequired) {
                requestLocationSettings();
                return;
            }
            if (mLastLocation != null) {
                latitude = "" + mLastLocation.getLatitude();
                longitude = "" + mLastLocation.getLongitude();
            } else {
                // Without a fused location and without a requirement, empty coordinates replace
                // the defaults before submitting.
                latitude = "";
                longitude = "";
            }
            Log.d("NPCI", "Lat : " + latitude + " lon : " + longitude);
            if (locationTimer != null) {
                locationTimer.cancel();
                locationTimer = null;
            }
            if (locationHelper != null)
                locationHelper.stopLocationUpdates();
            if (flowIdentifier.equals(newUserFlowId)) {
                submitNewUserMpin();
            } else if (flowIdentifier.equals(alreadyRegisteredFlowId)) {
                submitExistingUserMpin(false);
            }
        }
    }

    /**
     * Sets coordinates, then sends either a reverse-geocode lookup or the main request. With isGPS
     * the LocationTracker must be non-null, as submitExistingUserMpin ensures; otherwise
     * lastLocation or empty strings are used. Both values are stored encrypted under GHJ and ASD.
     */
    public final void sendLocationRequest(String subAction, boolean isGPS) {
        if (isGPS) {
            latitude = "" + locationHelper.latitude;
            longitude = "" + locationHelper.longitude;
        } else {
            if (lastLocation == null) {
                latitude = "";
                longitude = "";
            } else {
                latitude = "" + lastLocation.getLatitude();
                longitude = "" + lastLocation.getLongitude();
            }
        }
        AppPrefs.getInstance().putEncrypted("GHJ", "" + latitude);
        AppPrefs.getInstance().putEncrypted("ASD", "" + longitude);
        submitIcon.setEnabled(true);
        // When location is required and a network exists, the coordinates go to a lookup as
        // lat,lng, and onResponse continues with the main request after the GetAddressFromGoogle
        // reply; without a network nothing is sent from here. When location is not required the
        // main request goes out directly, preferring a non-empty lastSubAction over the argument.
        // Example: a first call with verifyMpin and an empty lastSubAction sends verifyMpin.
        if (locationRequired) {
            if (ServerRequestTask.isNetworkAvailable(getContext())) {
                showProgress(getString(R.string.msg_getting_location));
                try {
                    serviceName = "GetAddressFromGoogle";
                    serviceCallPending = true;
                    Log.d("NPCI", "On service call : " + serviceCallPending);
                    ServerRequestTask requestTask = new ServerRequestTask(getActivity(), this, latitude + "," + longitude);
                    requestTask.execute();
                } catch (Exception e) {
                    serviceCallPending = false;
                    Log.d("NPCI", "On service call : " + serviceCallPending);
                }
            }
        } else {
            if (!lastSubAction.isEmpty()) {
                sendMobileServiceRequest(true, lastSubAction);
            } else {
                sendMobileServiceRequest(true, subAction);
            }
        }
        // lastSubAction records this sub-action for the geocode reply and for later calls.
        lastSubAction = subAction;
    }

    /**
     * Shows a long snackbar with the message on this fragment's view, and does nothing when the
     * fragment is detached.
     */
    public final void showSnackbar(String message, String title) {
        if (!isAdded())
            return;
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }

    /**
     * Caches the fused provider's last known location once connected, which may be null; updates
     * themselves are requested only by startLocationUpdates.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("NPCI", "onConnected...........");
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }
    }

    /**
     * A suspended connection falls back to the LocationTracker through handleLocationResult(true).
     */
    @Override
    public void onConnectionSuspended(int i) {
        Log.d("NPCI", "onConnectionSuspended...........");
        handleLocationResult(true);
    }

    /**
     * A failed connection takes the same LocationTracker fallback as a suspended one.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("NPCI", "onConnectionFailed...........");
        handleLocationResult(true);
    }

    /**
     * Depends on progressDialog from bindViews; submit stays enabled while the dialog is shown.
     */
    public final void showProgress(String message) {
        submitIcon.setEnabled(true);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public final void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Returns true only when Play services report SUCCESS, and has side effects otherwise.
     * Resolvable codes show the Play services error dialog with request code 1000, and other
     * failures start the LocationTracker fallback through handleLocationResult(true). Callers such
     * as checkPermissionsAndSubmit and startLocationFlow can therefore trigger the fallback just
     * by checking.
     */
    public final boolean isPlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (result != ConnectionResult.SUCCESS) {
            // error codes the user can resolve through the Play services dialog
            if (result == 1 || result == 2 || result == 3 || result == 9) {
                googleAPI.getErrorDialog(getActivity(), result, 1000, null).show();
            } else {
                handleLocationResult(true);
            }
            return false;
        }
        return true;
    }

    /**
     * Handles the settings check started by requestLocationSettings. Success clears the pending
     * flag and starts updates. A resolvable failure launches the system dialog through the
     * activity with request code 1, the code onActivityResult handles, and leaves
     * serviceCallPending true so the resume after the dialog keeps the PIN. Other outcomes clear
     * the flag and dismiss progress without submitting.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult result) {
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
        Log.d("NPCI", "ON result");
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.d("NPCI", "All location settings are satisfied.");
                serviceCallPending = false;
                startLocationUpdates();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.d("NPCI", "Location settings are not satisfied. Show the user a dialog toupgrade location settings ");
                dismissProgress();
                try {
                    if (status.getResolution() != null) {
                        Preconditions.checkNotNull(status.getResolution());
                        getActivity().startIntentSenderForResult(status.getResolution().getIntentSender(),
                                1, null, 0, 0, 0);
                    }
                    serviceCallPending = true;
                    Log.d("NPCI", "On service call : " + serviceCallPending);
                } catch (IntentSender.SendIntentException e) {
                    serviceCallPending = false;
                    Log.d("NPCI", "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.d("NPCI", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                        "not created.");
                // falls through
            default:
                serviceCallPending = false;
                dismissProgress();
                break;
        }
        Log.d("NPCI", "On service call : " + serviceCallPending);
    }

    /**
     * Runs the settings check only when both the client and the settings request were built in
     * onCreateView; otherwise nothing happens here. The pending flag stays set until onResult.
     */
    public final void requestLocationSettings() {
        if (googleApiClient != null && locationSettings != null) {
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettings);
            serviceCallPending = true;
            Log.d("NPCI", "On service call : " + serviceCallPending);
            result.setResultCallback(this);
        }
    }

    /**
     * Connects the shared client when it exists; the outcome comes back in onConnected or
     * onConnectionFailed.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null)
            googleApiClient.connect();
    }

    /**
     * Disconnects the client and stops fused updates whenever the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        GoogleApiClient client = googleApiClient;
        if (client != null) {
            client.disconnect();
        }
        stopLocationUpdates();
    }

    /**
     * Stops fused updates on pause only while the client is connected.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    /**
     * Unregisters this fragment and clears the static client only when this instance's callbacks
     * are registered on it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (googleApiClient != null && googleApiClient.isConnectionCallbacksRegistered(this)) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            googleApiClient = null;
        }
    }

    /**
     * Removes fused updates for this listener with a result callback that ignores the status; any
     * exception is swallowed.
     */
    public final void stopLocationUpdates() {
        Log.d("NPCI", "Stop location update");
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * One fused update is enough: updates stop, the location becomes lastLocation and submission
     * continues through handleLocationResult(false).
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        stopLocationUpdates();
        lastLocation = location;
        handleLocationResult(false);
    }

    /**
     * With Play services the settings check is used. Without them, the LocationTracker asks the
     * user to enable GPS when no provider is enabled, or proceeds to handleLocationResult(true)
     * when one is.
     */
    public final void startLocationFlow() {
        if (isPlayServicesAvailable()) {
            requestLocationSettings();
        } else {
            if (locationHelper == null) {
                locationHelper = new LocationTracker(getContext());
            }
            if (!locationHelper.isAnyProviderEnabled()) {
                locationHelper.showGpsDialog();
            } else {
                handleLocationResult(true);
            }
        }
    }

    /**
     * Requests fused updates to onLocationChanged when the client is connected and a location
     * permission is granted. A null client falls back to the LocationTracker. An unconnected one
     * is only told to connect, so no updates are requested in that call.
     */
    public final void startLocationUpdates() {
        if (googleApiClient == null) {
            handleLocationResult(true);
        } else if (googleApiClient.isConnected()) {
            Log.d("NPCI", "START LOCATION UPDATE");
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this).setResultCallback(new StatusIgnoreCallback());
            }
        } else {
            googleApiClient.connect();
        }
    }

    /**
     * Shows a non-cancelable alert with the message and an OK button.
     */
    public final void showMessageDialog(String bodyMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(bodyMessage);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new NoOpDialogClickListener());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Handles request code 11 from checkPermissionsAndSubmit. Non-location results must all be
     * granted for permissionsGranted to stay true, and a full grant clicks submit again to retry.
     * Example: coarse location denied and phone state granted give locationRequired false and
     * permissionsGranted true, so submission resumes without an address lookup. A phone-state
     * denial shows a snackbar whose Grant action uses AppSettingsClickListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 11) {
            permissionsGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) || permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // a denied location permission only clears locationRequired, not permissionsGranted
                    locationRequired = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                } else {
                    permissionsGranted = permissionsGranted && grantResults[i] == PackageManager.PERMISSION_GRANTED ? true : false;
                }
                Log.d("NPCI", "Permission :" + permissions[i] + " --> " + grantResults[i]);
            }
            if (permissionsGranted) {
                submitIcon.performClick();
            } else {
                dismissProgress();
                submitIcon.setEnabled(true);
                String displayText = "Location & Phone permission is mandatory to process.";
                Snackbar.make(getView(), displayText, Snackbar.LENGTH_LONG)
                        .setAction(getResources().getString(R.string.btn_grant), new AppSettingsClickListener(this)).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Handles request code 1 from the settings resolution dialog. On OK the client is connected,
     * progress is shown and updates are requested, with serviceCallPending set so onResume does
     * not reset the PIN. On cancel the request goes out without an address: lastSubAction is set
     * for the current flow, the address becomes NOT AVAILABLE and the main request is sent with
     * the PIN. Other result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d("NPCI", "ON ACTIVITY RESULT");
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.d("NPCI", "User agreed to make required location settings changes.");
                        serviceCallPending = true;
                        Log.d("NPCI", "On service call : " + serviceCallPending);
                        googleApiClient.connect();
                        showProgress(getString(R.string.msg_getting_location));
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.d("NPCI", "User chose not to make required location settings changes.");
                        dismissProgress();
                        serviceCallPending = true;
                        Log.d("NPCI", "On service call : " + serviceCallPending);
                        if (flowIdentifier.equals(newUserFlowId)) {
                            submitIcon.setEnabled(true);
                            lastSubAction = "RegisterMobile";
                        } else if (flowIdentifier.equals(alreadyRegisteredFlowId)) {
                            submitIcon.setEnabled(true);
                            lastSubAction = "verifyMpin";
                        }
                        address = "NOT AVAILABLE";
                        sendMobileServiceRequest(true, lastSubAction);
                        break;
                }
                break;
        }
    }

    /**
     * Shows the banners in the view pager with the carousel transformer, cycling auto-scroll every
     * 10000 ms, and binds the dot indicator to the pager.
     */
    public final void setupBanners(ArrayList arrayImage) {
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(getActivity(), arrayImage);
        viewPager.setAdapter(bannerPagerAdapter);
        viewPager.setPageTransformer(true, new CarouselPageTransformer());
        viewPager.startAutoScroll();
        viewPager.setInterval(10000L);
        viewPager.setCycle(true);
        dotsIndicator.setViewPager(viewPager);
    }

    /**
     * Shows the system biometric prompt with a Cancel button and no explicit confirmation;
     * BiometricAuthCallback receives the outcome on the main-thread executor created in
     * onCreateView.
     */
    public final void startBiometricLogin() {

        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login")
                .setSubtitle("Log in using your Face ID/Fingerprint")
                .setConfirmationRequired(false)
                .setNegativeButtonText("Cancel")
                .build();
        BiometricPrompt biometricPrompt = new BiometricPrompt(this,
                executor, new BiometricAuthCallback(this));
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Assigned from the layout in onCreateView for new users and again in bindViews; onCreateView
     * tints it according to the biometric flag.
     */
    public ImageView fingerprintIcon;

    /**
     * Sends the GenerateBioMetricToken request with app version, mobile number, language and
     * deviceId, and serviceName generateToken routes the reply to the token branch of onResponse.
     * A missing package name or a JSON error is rethrown as a RuntimeException.
     */
    public final void requestBiometricToken() {
        JSONObject mainJsonObject = new JSONObject();
        try {
            mainJsonObject.put("action", "MobileService");
            mainJsonObject.put("subAction", "GenerateBioMetricToken");
            JSONObject inputParam = new JSONObject();
            try {
                appVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
            inputParam.put("appVersion", appVersion);
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            inputParam.put("lang", "en");
            inputParam.put("deviceID", deviceId);
            mainJsonObject.put("inputParam", inputParam);
            serviceName = "generateToken";
            ServerRequestTask requestTask1 = new ServerRequestTask(getActivity(), this, mainJsonObject, "", false);
            requestTask1.execute();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
