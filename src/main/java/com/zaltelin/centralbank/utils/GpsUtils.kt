/*
 * Makes sure GPS is on before location is used. turnGPSOn calls onGpsEnabled at once when the GPS
 * provider is already enabled. Otherwise it asks the Play services settings client whether the
 * high-accuracy request built in init can be met: success calls onGpsEnabled, while a resolvable
 * failure goes to onResolutionRequired so the caller can show the system prompt. The context must
 * be an Activity whenever GPS is off, because the task listeners are bound to it by a cast.
 */
package com.zaltelin.centralbank.utils

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest

class GpsUtils(val context: Context) {
    private val locationManager: LocationManager
    private val settingsRequest: LocationSettingsRequest
    private val settingsClient: SettingsClient
    fun turnGPSOn(listener: onGpsListener?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener?.onGpsEnabled()
        } else {
            val task = settingsClient.checkLocationSettings(settingsRequest)
            task.addOnSuccessListener((context as Activity)) {
                // onSuccess
                listener?.onGpsEnabled()
            }
            // A failure that is not a ResolvableApiException calls no listener method, so the
            // caller gets no callback in that case.
            task.addOnFailureListener(
                    (context as Activity)) { e ->
                // onFailure: Handle resolution for settings enablement
                if (e is ResolvableApiException) { // Display a dialog to the user to enable GPS settings
                    try {
                        if (listener != null) {
                            listener.onResolutionRequired(e)
                        }
                    } catch (ex: IntentSender.SendIntentException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    interface onGpsListener {
        fun onGpsEnabled()
        @Throws(IntentSender.SendIntentException::class)
        fun onResolutionRequired(e: ResolvableApiException?)
    }

    /**
     * Runs at construction, so all three private fields are set before turnGPSOn can be called.
     * The request asks for updates every 10000 ms and no faster than every 2000 ms, and
     * setAlwaysShow(true) asks for the enable dialog to be shown.
     */
    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        settingsClient = LocationServices.getSettingsClient(context)
        // high-accuracy priority
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
            .setMinUpdateIntervalMillis(2000L)
            .build()
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        settingsRequest = builder.build()
    }
}
