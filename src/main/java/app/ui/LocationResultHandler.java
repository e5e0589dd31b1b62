/*
 * Serves EliteOfferHomeFragment as the listener for a last-known-location lookup and for two kinds
 * of activity result, with type choosing how a result is read. A found location is stored on the
 * fragment and used to resolve the locality and load nearby offers. A null location makes it build
 * a fresh LocationRequest and check the device location settings, and LocationSettingsListener
 * handles that outcome. For results, type 1 reads the value as a permission grant, and any other
 * type reads it as an ActivityResult whose RESULT_OK leads to another location request.
 */
package app.ui;

import static com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zaltelin.CentralBank.R;


public final class LocationResultHandler
        implements OnSuccessListener, ActivityResultCallback {

    public final int type;
    public final EliteOfferHomeFragment fragment;

    public LocationResultHandler(final EliteOfferHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Object updated) {
        Location location = (Location) updated;
        if (location != null) {
            fragment.lastLocation = location;
            fragment.resolveLocality();
            fragment.loadNearbyOffers();
        } else {
            // High accuracy with a 5000 ms interval and a 5000 ms minimum, so updates arrive no
            // more often than every 5 seconds.
            LocationRequest.Builder builder =
                    new LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 5000L);

            builder.setMinUpdateIntervalMillis(5000L);

            fragment.locationRequest = builder.build();
            // Both the request and its callback are kept on the fragment rather than used here;
            // this method only checks the settings.
            fragment.locationSettingsHelper = new LocationUpdateCallback(fragment);

            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
            LocationRequest locationRequest = fragment.locationRequest;
            // The location request is added to the builder before the settings request is built
            // from it below.
            if (locationRequest != null) {
                settingsBuilder.addLocationRequest(locationRequest);
            }

            // Without an attached activity there is no context for the settings client, so the
            // check is skipped and nothing else happens.
            if (fragment.getActivity() != null) {
                FragmentActivity activity = fragment.getActivity();
                LocationServices.getSettingsClient(activity).checkLocationSettings(settingsBuilder.build())
                        .addOnCompleteListener(new LocationSettingsListener(fragment));
            }
        }
    }

    @Override
    public void onActivityResult(final Object updated) {
        switch (type) {
            default: {
                ActivityResult result = (ActivityResult) updated;

                if (result.getResultCode() == Activity.RESULT_OK)
                    fragment.requestLocation();
                break;
            }

            case 1: {
                Boolean isGranted = (Boolean) updated;
                // The value is unboxed here, so it must be a non-null Boolean.
                if (isGranted) {
                    fragment.requestLocation();
                } else {

                    // When a rationale is due, a non-cancelable dialog explains the denial;
                    // otherwise only locationPermissionAsked is set and no dialog is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                    )) {
                        if (fragment.getActivity() != null) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());

                            fragment.locationDialog = alert.setCancelable(false)
                                    .setTitle(R.string.elite_sdk_title_location_access)
                                    .setMessage(R.string.elite_sdk_location_permission_deny_message)
                                    .setPositiveButton(R.string.elite_sdk_button_try_again, null)
                                    .setNegativeButton(R.string.elite_sdk_button_ok, new DialogButtonListener(fragment, 2))
                                    .show();

                            // The try-again listener is attached after show(), because getButton
                            // returns the button only once the dialog is shown; replacing the
                            // listener this way also stops that button from closing the dialog on
                            // its own.
                            Button positiveButton = fragment.locationDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                            positiveButton.setOnClickListener(new ClickRouter(fragment, 28));
                        }
                    } else {
                        fragment.locationPermissionAsked = true;
                    }
                }
                break;
            }
        }
    }
}
