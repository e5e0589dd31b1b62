/*
 * Handles a fused location result by storing its first fix on EliteOfferHomeFragment and stopping
 * further updates. It then resolves the locality and loads nearby offers.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationUpdateCallback extends LocationCallback {
    public final EliteOfferHomeFragment fragment;

    public LocationUpdateCallback(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // An empty result changes nothing and leaves updates running.
        if (locationResult.getLocations().size() > 0) {
            Location location = locationResult.getLocations().get(0);
            EliteOfferHomeFragment fragment = this.fragment;
            fragment.lastLocation = location;
            FusedLocationProviderClient locationClient = fragment.locationClient;
            if (locationClient != null) {
                // Updates are removed through the fragment's locationSettingsHelper callback; with
                // no client the removal is skipped, but the later calls still run.
                locationClient.removeLocationUpdates(fragment.locationSettingsHelper);
            }

            fragment.resolveLocality();

            // After Location Confirmed Hit The Nearby Offer
            fragment.loadNearbyOffers();
        }
    }
}
