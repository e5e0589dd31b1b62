package com.zaltelin.centralbank.baseActivities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.baseActivities.interfaces.SessionTimeOutListener;
import com.zaltelin.centralbank.databinding.ActivityAfterLoginBaseBinding;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.utils.CustomProgressDialog;
import com.zaltelin.centralbank.utils.UserInfoData;
import com.zaltelin.centralbank.utils.Utilities;

import app.ui.SessionTimeoutClickListener;

/**
 * Base of the screens after login: the two-minute inactivity session (every touch restarts it;
 * when it runs out the session dialog offers to stay or log out) and the location step that
 * gates the update check, the login and the transfers.
 */
public class AfterLoginBaseActivity extends AppCompatActivity implements SessionTimeOutListener {

    public static final int DEFAULT_FLAG = 0;

    /** How long a fresh location fix may take before the step gives up. */
    private static final long LOCATION_TIMEOUT_MS = 10_000L;

    /** The base layout; its root anchors the logout request's progress. */
    public ActivityAfterLoginBaseBinding binding;
    /** The progress dialog of the logout started from the session dialog. */
    public CustomProgressDialog progressDialog;
    /** The session dialog while it is on screen. */
    public Dialog sessionDialog;

    /**
     * The outcome of {@link #requestLocation}. Callers name the outcomes in their own words, so
     * every name of an outcome is told: a fix was had (sendUpdateRequest, onLocationFound,
     * onLocationReady, onLocationGranted, onLocationReceived); the location permission is
     * missing (onLocationDenied, onPermissionDenied, onLocationCancel, onLocationCancelled); the
     * phone's location is switched off and the user was sent to turn it on (onLocationDeferred,
     * onLocationDisabled, onLocationUnavailable); no fix came in time (onLocationError,
     * onLocationFailed, onLocationTimeout). Each implementer overrides the names it uses.
     */
    public interface LocationListener {
        default void sendUpdateRequest() {}
        default void onLocationFound() {}
        default void onLocationReady() {}
        default void onLocationGranted() {}
        default void onLocationReceived() {}

        default void onLocationDenied() {}
        default void onPermissionDenied() {}
        default void onLocationCancel() {}
        default void onLocationCancelled() {}

        default void onLocationDeferred() {}
        default void onLocationDisabled() {}
        default void onLocationUnavailable() {}

        default void onLocationError() {}
        default void onLocationFailed() {}
        default void onLocationTimeout() {}
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityAfterLoginBaseBinding((ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.activity_after_login_base, null, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        APP app = (APP) getApplication();
        app.setSessionTimeOutListener(this);
        app.startUserSession();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ((APP) getApplication()).startUserSession();
    }

    @Override
    protected void onDestroy() {
        APP app = (APP) getApplication();
        if (app.getSessionTimeOutListener() == this) {
            app.setSessionTimeOutListener(null);
        }
        if (sessionDialog != null && sessionDialog.isShowing()) {
            sessionDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Runs on the session timer's thread; the dialog is shown on the main thread. */
    @Override
    public void sessionTimeOut() {
        runOnUiThread(new SessionTimeoutClickListener(this, 0));
    }

    /**
     * Finds where the phone is and keeps it (GLA/GLO) for the requests' device block, then tells
     * the listener on the main thread. Works on the given context only, so callers may use it
     * from an instance that is no running screen.
     */
    public void requestLocation(Context context, LocationListener listener) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            main.post(() -> denied(listener));
            return;
        }
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || !(lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            main.post(() -> switchedOff(context, listener));
            return;
        }
        Location last = lastKnown(lm);
        if (last != null) {
            main.post(() -> found(last, listener));
            return;
        }
        currentLocation(lm, main, listener);
    }

    /** The callers' other name for {@link #requestLocation}. */
    public void fetchLocation(Context context, LocationListener listener) {
        requestLocation(context, listener);
    }

    /**
     * The check before a login: the location step must give a fix (it is sent with the login);
     * then onValid runs. Without a fix the user is told and nothing is sent.
     */
    public void validateSession(Context context, Runnable onValid) {
        requestLocation(context, new LocationListener() {
            @Override
            public void onLocationFound() {
                onValid.run();
            }

            @Override
            public void onLocationDenied() {
                Utilities.showToast(context, context.getString(R.string.str_location_required));
            }

            @Override
            public void onLocationDisabled() {
                Utilities.showToast(context, context.getString(R.string.str_location_required));
            }

            @Override
            public void onLocationFailed() {
                Utilities.showToast(context, context.getString(R.string.str_location_required));
            }
        });
    }

    @SuppressLint("MissingPermission")
    private static Location lastKnown(LocationManager lm) {
        Location best = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = lm.isProviderEnabled(provider) ? lm.getLastKnownLocation(provider) : null;
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    @SuppressLint("MissingPermission")
    private static void currentLocation(LocationManager lm, Handler main, LocationListener listener) {
        String provider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        final boolean[] done = {false};
        Runnable timeout = () -> {
            if (!done[0]) {
                done[0] = true;
                failed(listener);
            }
        };
        main.postDelayed(timeout, LOCATION_TIMEOUT_MS);
        android.location.LocationListener once = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lm.removeUpdates(this);
                if (!done[0]) {
                    done[0] = true;
                    main.removeCallbacks(timeout);
                    found(location, listener);
                }
            }
        };
        lm.requestLocationUpdates(provider, 0L, 0f, once, Looper.getMainLooper());
    }

    private static void found(Location location, LocationListener listener) {
        UserInfoData data = UserInfoData.getInstance();
        data.putEncryptedString("GLA", String.valueOf(location.getLatitude()));
        data.putEncryptedString("GLO", String.valueOf(location.getLongitude()));
        listener.sendUpdateRequest();
        listener.onLocationFound();
        listener.onLocationReady();
        listener.onLocationGranted();
        listener.onLocationReceived();
    }

    private static void denied(LocationListener listener) {
        listener.onLocationDenied();
        listener.onPermissionDenied();
        listener.onLocationCancel();
        listener.onLocationCancelled();
    }

    /** Location is off: the phone's location settings open, and the caller may retry on return. */
    private static void switchedOff(Context context, LocationListener listener) {
        android.content.Intent settings = new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            settings.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(settings);
        listener.onLocationDeferred();
        listener.onLocationDisabled();
        listener.onLocationUnavailable();
    }

    private static void failed(LocationListener listener) {
        listener.onLocationError();
        listener.onLocationFailed();
        listener.onLocationTimeout();
    }
}
