/*
 * Keeps one process-wide wrapper around the private SharedPreferences file "session_preference".
 * initialize must run with a non-null context before getInstance, which otherwise throws
 * IllegalStateException.
 */
package com.pelrolia.cboi.networking.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class NetworkPreference {

    public SharedPreferences preferences;

    public static NetworkPreference instance;

    public NetworkPreference(Context context) {
        this.preferences = context.getSharedPreferences("session_preference", Context.MODE_PRIVATE);
    }

    public static NetworkPreference getInstance() {
        if (instance == null) {
            // getInstance takes no context, so it cannot create the instance itself and fails
            // instead.
            throw new IllegalStateException("SharedPrefsManager is not initialized, call initialize(applicationContext) static method first");
        }
        return instance;
    }

    public static void initialize(Context context) {
        synchronized (NetworkPreference.class) {

            if (context == null) {
                throw new NullPointerException("Provided application context is null");
            }

            // Only the first call creates the instance and later contexts are ignored; the class
            // lock keeps two threads from both creating one.
            if (instance == null)
                instance = new NetworkPreference(context);
        }
    }
}
