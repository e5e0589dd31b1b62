/*
 * Shows one location on a Google Map held in a child SupportMapFragment. onCreateView inflates the
 * layout, wraps it in a RelativeLayoutBinding and asks the map fragment for the map
 * asynchronously. When the map arrives, the stored latitude and longitude strings are parsed into
 * a LatLng, a default marker with the stored title is added there, and the camera moves to it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zaltelin.CentralBank.R;

public class OfferMapFragment extends BaseFragment implements OnMapReadyCallback {
    public RelativeLayoutBinding binding;
    public static final int DEFAULT_ZOOM = 0;
    /**
     * Must be set before the map is ready. onMapReady parses both with Double.parseDouble, which
     * throws on null or non-numeric text. Example: "25.2" and "55.3" give LatLng(25.2, 55.3).
     */
    public String latitude;
    public String longitude;
    /**
     * Defaults to empty, so a marker whose title was never set shows an empty title.
     */
    public String title = "";

    // Called once the map is ready: places a marker at the store and centres the camera on it.
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        LatLng user = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions marker = new MarkerOptions();
        marker.position(user);
        marker.title(title);
        marker.icon(BitmapDescriptorFactory.defaultMarker());
        googleMap.addMarker(marker);
        // newLatLng moves only the centre of the camera and keeps its current zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(user));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_offer_map,
                container, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        binding = new RelativeLayoutBinding((RelativeLayout) rootView);
        // The map fragment is looked up in the child fragment manager, so it has to sit in this
        // fragment's layout under storeMapView. If it is missing, getMapAsync throws
        // NullPointerException.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.storeMapView);
        mapFragment.getMapAsync(this);
        return binding.rootView;
    }
}
