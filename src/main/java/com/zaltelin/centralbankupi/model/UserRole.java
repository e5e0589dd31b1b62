/*
 * Process-wide holder for the current role, created lazily on the first getInstance call.
 */
package com.zaltelin.centralbankupi.model;

import android.content.Context;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

public class UserRole {
    public static UserRole instance = null;
    public String role = "Payer";

    /**
     * Synchronized, so concurrent first calls still create a single instance. role starts as
     * Payer, and any change is seen by every caller.
     */
    public static synchronized UserRole getInstance() {
        Context context = AppContextHolder.appContext;
        if (instance == null) {
            instance = new UserRole();
        }
        return instance;
    }
}
