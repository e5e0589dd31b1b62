/*
 * Bounds the wait for a location fix. Each tick asks the fragment to handle the location result
 * again. When the timer finishes, it stores fixed fallback coordinates, stops location updates and
 * sends the mobile service request for the current flow.
 */
package com.zaltelin.centralbankupi.Registration;

import android.os.CountDownTimer;
import android.util.Log;

import com.zaltelin.centralbankupi.Utils.AppPrefs;

//Get default location if location not updated within 15 seconds
class LocationCountDownTimer extends CountDownTimer {
    private final PinHandlerFragment f;

    LocationCountDownTimer(PinHandlerFragment f) {
        //Timer runs for 15 seconds, ticking every 7 seconds
        super(15000, 7000);
        this.f = f;
    }

    @Override
    public final void onFinish() {
        // Cancels the fragment's timer and clears the fragment's reference to it, so that
        // reference no longer points at this finished timer.
        if (f.locationTimer != null) {
            f.locationTimer.cancel();
            f.locationTimer = null;
        }
        f.latitude = "19.0760";
        f.longitude = "72.8777";

        // The fallback coordinates are also written to preferences under the keys GHJ and ASD,
        // overwriting any earlier values.
        AppPrefs.getInstance().set("GHJ", "" + f.latitude);
        AppPrefs.getInstance().set("ASD", "" + f.longitude);
        if (f.locationHelper != null) {
            f.locationHelper.stopLocationUpdates();
        }
        // If the flow ID matches neither case, lastSubAction keeps its previous value and the
        // request is still sent with it.
        if (f.flowIdentifier.equals(f.newUserFlowId)) {
            f.submitIcon.setEnabled(true);
            f.lastSubAction = "RegisterMobile";
        } else if (f.flowIdentifier.equals("AlreadyRegistered")) {
            f.submitIcon.setEnabled(true);
            f.lastSubAction = "verifyMpin";
        }
        f.address = "NOT AVAILABLE";
        f.sendMobileServiceRequest(true, f.lastSubAction);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d("NPCI", "On Tick");
        // Each tick passes true to the fragment's location handler, giving it a chance to use a
        // fix before the timer runs out.
        f.handleLocationResult(true);
    }
}
