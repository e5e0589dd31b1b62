/*
 * Location callback for the fragment's live updates. The first location of a non-empty result is
 * stored on the fragment; the client, when held, is called with the fragment's callback; then the
 * address is looked up and nearby offers are loaded.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class EliteOfferHomeFragment$15 extends LocationCallback {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$15(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull LocationResult locationResult) {
        // An empty result changes nothing on the fragment.
        if (locationResult.a.size() > 0) {
            fragment.location = locationResult.a.get(0);
            FusedLocationProviderClient fusedLocationClient = fragment.fusedLocationClient;
            if (fusedLocationClient != null) {
                fusedLocationClient.e(fragment.locationCallback);
            }
            fragment.reverseGeocodeLocation();
            fragment.loadNearByOffers();
        }
    }
}
