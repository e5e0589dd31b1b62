/*
 * Receives broadcasts, logs a timeout message and reads the optional "RESULT" string extra; every
 * exception inside onReceive is swallowed.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * BroadcastReceiver for session timeouts.
 */
class SessionTimeoutReceiver extends BroadcastReceiver {
    public SessionTimeoutReceiver() {}

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            try {
                Log.d("NPCI", "Session Timedout!!!");
            } catch (Exception exp) {
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.getString("RESULT");
            }
        } catch (Exception exp) {
        }
    }
}
