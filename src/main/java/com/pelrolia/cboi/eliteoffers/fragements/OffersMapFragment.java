/*
 * Shows a single marker for one location, given as latitude and longitude strings, with
 * markerTitle stored on the marker options. onCreateView inflates the layout, finds the child
 * SupportMapFragment and requests the map asynchronously. onMapReady then builds the marker and
 * moves the camera using the same LatLng.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.fragment.BaseFragment;

public class OffersMapFragment extends BaseFragment implements OnMapReadyCallback {

    public String latitude;
    public String longitude;
    public String markerTitle = "";

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // latitude and longitude are parsed only here, when the map is ready. They must hold
        // decimal text such as "12.97": Double.parseDouble throws NullPointerException for an
        // unset field and NumberFormatException for non-numeric text.
        LatLng landMark = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions mo = new MarkerOptions();
        mo.position(landMark);
        mo.b = markerTitle;
        BitmapDescriptor bitmapDescriptor = SafeParcelWriter.S(0.0F);
        mo.d = bitmapDescriptor;
        googleMap.addMarker(mo);
        googleMap.c(SafeParcelWriter.j0(landMark, 15.0F));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elite_sdk_offer_map, container, false);
        ButterKnife.bind(this, v);
        // The map fragment is looked up by id in the child fragment manager, so it must be
        // declared inside the inflated layout.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.storeMapView);
        mapFragment.getMapAsync(this);
        return v;
    }

}
