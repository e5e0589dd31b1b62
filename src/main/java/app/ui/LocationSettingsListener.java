/*
 * Handles the result of a location-settings check for the offers home fragment. When the settings
 * are satisfied and fine or coarse location permission is granted, it starts location updates.
 * When the settings need user action, it launches the system resolution flow once. The fragment's
 * resolvableException field is the shared state that prevents a second launch. Failures with any
 * other status code are dropped without action.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    public final EliteOfferHomeFragment fragment;

    public LocationSettingsListener(EliteOfferHomeFragment eliteOfferHomeFragment) {
        this.fragment = eliteOfferHomeFragment;
    }

    @Override
    public final void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        EliteOfferHomeFragment fragment = this.fragment;
        try {
            // getResult(ApiException.class) rethrows a failure of that type, so the catch below
            // receives it.
            LocationSettingsResponse response = task.getResult(ApiException.class);
            // Either permission is enough; without both, the check passes silently and no updates
            // are requested.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // Updates go to the fragment's locationSettingsHelper callback and are delivered
                // on the main thread's looper.
                fragment.locationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationSettingsHelper, Looper.getMainLooper());
            }
        } catch (ApiException e) {
            // The user can resolve the settings problem
            if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && fragment.resolvableException == null) {
                // The exception is stored before launching, so later RESOLUTION_REQUIRED results
                // skip the launch for as long as the field stays non-null.
                ResolvableApiException resolvable = fragment.resolvableException = (ResolvableApiException) e;
                IntentSenderRequest request = new IntentSenderRequest.Builder(resolvable.getResolution()).build();
                fragment.intentSenderLauncher.launch(request);
            }
        }
    }
}
