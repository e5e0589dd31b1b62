/*
 * Reads whether the GPS and network location providers are on, registers itself for their updates,
 * and keeps the latest coordinates both in public fields and in encrypted app preferences.
 * Construction starts updates at once. onLocationChanged later refreshes the same fields and keys,
 * and a provider being enabled or changing status reruns the start step. showGpsDialog offers a
 * path to the settings screen through the two dialog listener classes.
 */
package com.zaltelin.centralbankupi.Utils.location;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class LocationTracker extends Service implements LocationListener {

    /**
     * Supplies the system location service, the string resources and the activity launch used by
     * the settings button.
     */
    public final Context context;
    /**
     * Provider flags as of the last read; isAnyProviderEnabled and startLocationUpdates refresh
     * them, but onProviderDisabled does not.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public Location lastLocation;
    public double latitude;
    public double longitude;
    /**
     * Null until the first start or availability check assigns it, which is why
     * stopLocationUpdates checks for null.
     */
    public LocationManager locationManager;
    public boolean locationAvailable = false;
    public boolean hasFix = false;

    public LocationTracker(Context context) {
        this.context = context;
        // Any exception in the start step is swallowed, such as a SecurityException when location
        // permission is not granted, so construction does not fail on location errors.
        startLocationUpdates();
    }

    // Returns the first non-loopback IPv4 address, or an empty string.
    public static String getIpAddress() {
        try {
            // Any exception here, including a null interface enumeration, falls to the catch and
            // yields the empty string.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // IPv6 text forms contain a colon, so a host address without one is taken
                        // as IPv4.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (isIPv4)
                            return sAddr;
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public final boolean isAnyProviderEnabled() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        locationAvailable = (gpsEnabled || networkEnabled);
        return locationAvailable;
    }

    public final void startLocationUpdates() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            Criteria criteria = new Criteria();
            String bestProvider = locationManager.getBestProvider(criteria, true);
            try {
                Log.d("NPCI", "Best Provider : " + bestProvider);
            } catch (Exception e) {
            }

            try {
                Log.d("NPCI", "\nisNetworkEnabled : " + networkEnabled + " \nisGPSEnabled : " + gpsEnabled);
            } catch (Exception e) {
            }

            if (gpsEnabled || networkEnabled) {
                locationAvailable = true;

                if (networkEnabled) {
                    // A minimum time and distance of 0 ask for every update the provider delivers.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                    if (locationManager != null) {
                        // The cached network fix gives coordinates at once, before any callback;
                        // they are stored as decimal strings, e.g. 12.97 becomes "12.97".
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            AppPrefs.getInstance().putEncrypted("GHJ", "" + latitude);
                            AppPrefs.getInstance().putEncrypted("ASD", "" + longitude);
                            hasFix = true;

                        }
                    }
                }

                if (gpsEnabled) {
                    try {
                        Log.d("NPCI", "location : " + lastLocation);
                    } catch (Exception e) {
                    }

                    // GPS is only queried when the network step left no fix, e.g. the network
                    // provider is off or has no cached location.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                        // Without a last known GPS fix, updates keep running
                        if (locationManager == null) {
                            return;
                        }
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        try {
                            Log.d("NPCI", "Location : " + lastLocation);
                        } catch (Exception e) {
                        }
                        if (lastLocation == null) {
                            return;
                        }
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        AppPrefs.getInstance().putEncrypted("GHJ", "" + latitude);
                        AppPrefs.getInstance().putEncrypted("ASD", "" + longitude);
                        hasFix = true;
                    }
                    // removeUpdates(this) detaches this listener from every provider, so reaching
                    // here also stops the network updates requested above; this happens when a fix
                    // already existed or GPS supplied a cached one.
                    stopLocationUpdates();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a non-cancelable prompt whose positive button opens location settings and whose
     * negative button cancels; any exception while building or showing it is ignored, and the
     * prompt then does not appear.
     */
    public final void showGpsDialog()
    {
        try{
            AlertDialog.Builder dialog = new AlertDialog.Builder(this.context, R.style.AlertDialogTheme);
            dialog.setCancelable(false);
            dialog.setTitle(context.getResources().getString(R.string.msg_turn_on_gps));
            dialog.setMessage(context.getResources().getString(R.string.msg_turn_on_gps_message));
            dialog.setPositiveButton(context.getResources().getString(R.string.btn_settings), new GpsSettingsClickListener(this));
            dialog.setNegativeButton(context.getResources().getString(R.string.btn_cancel), new CancelClickListener());
            dialog.show();
        }catch (Exception e){
        }
    }

    public final void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations are ignored, leaving the previous fix and stored coordinates in place.
        if (location != null)
        {
            lastLocation = location;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            hasFix = true;
            // Writes both coordinates to the same two preference keys as the start step, so the
            // stored pair follows the latest fix.
            AppPrefs.getInstance().putEncrypted("GHJ", "" + latitude);
            AppPrefs.getInstance().putEncrypted("ASD", "" + longitude);
        }
    }
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Re-runs the whole start step, re-reading both flags and registering again for the
        // enabled providers.
        startLocationUpdates();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        startLocationUpdates();
    }
}
