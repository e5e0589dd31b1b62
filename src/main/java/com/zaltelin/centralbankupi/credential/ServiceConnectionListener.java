/*
 * Receives connect and disconnect callbacks for the security services and publishes them through
 * static fields of UpiSessionManager. On connect it marks the service bound, stores the services
 * object, requests a token for the held activity and fragment, and then stores a fresh random
 * value. On disconnect it clears the stored services.
 */
package com.zaltelin.centralbankupi.credential;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.security.SecureRandom;

import org.npci.upi.security.services.CLServices;
import org.npci.upi.security.services.ServiceConnectionStatusNotifier;

class ServiceConnectionListener implements ServiceConnectionStatusNotifier {

    public final Activity activity;
    public final Fragment fragment;

    /**
     * Fixed state value passed to ensureToken on every connect.
     */
    public final String state = "initial";

    public ServiceConnectionListener(final FragmentActivity activity, final Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void serviceConnected(final CLServices services) {
        try {
            Log.d("NPCI-L", "Service Connected");
        } catch (Exception e) {
        }
        // These are set before the try block, so they stay in place even when ensureToken throws.
        UpiSessionManager.isServiceBound = true;
        UpiSessionManager.clServices = services;
        try {
            final String state = this.state;
            UpiSessionManager.ensureToken(this.activity, this.fragment, state);
            // 16 random bytes encode to a 24-character Base64 string ending in "==". If
            // ensureToken throws, this step is skipped and the previous random value stays.
            final SecureRandom r = new SecureRandom();
            final byte[] seed = new byte[16];
            r.nextBytes(seed);
            UpiSessionManager.random = Base64.encodeToString(seed, Base64.NO_WRAP);
            try {
                Log.d("NPCI-L", "random generated");
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void serviceDisconnected() {
        try {
            Log.d("NPCI-L", "Service disconnected");
        } catch (Exception e) {
        }
        UpiSessionManager.clServices = null;
    }
}
