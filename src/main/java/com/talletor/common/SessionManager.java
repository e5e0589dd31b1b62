/*
 * Reads and clears SDK session data kept in shared preferences. getInstance keeps one
 * SessionManager but sets the static helper on every call. The prefs.getClass() calls throw
 * NullPointerException until getInstance has run. getCategories turns a stored JSON string into a
 * list of groups with Gson.
 */
package com.talletor.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talletor.Utility.Validation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.ui.PreferencesHelper;
import app.ui.SharedPrefsManager;

public class SessionManager {

    public static SessionManager instance;
    public static PreferencesHelper prefs;

    public static List getCategories() {
        // Dereferences the helper only as a null check; the data itself is read through the static
        // PreferencesHelper.prefs.
        prefs.getClass();
        // When Validation.isEmpty reports the stored list empty or missing, callers get a new
        // empty list rather than null.
        if (!Validation.isEmpty(PreferencesHelper.prefs.getString("CATEGORIES_LIST", ""))) {
            // The token subclass keeps the List<Group> type argument at runtime, so Gson builds
            // Group objects instead of generic maps.
            Type type = new GroupListTypeToken().getType();
            Gson gson = new Gson();
            prefs.getClass();
            return gson.fromJson(PreferencesHelper.prefs.getString("CATEGORIES_LIST", ""), type);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The merchandise cart's product count, as the cart fetch last saved it under "cartCount".
     */
    public int getCartCount() {
        prefs.getClass();
        return PreferencesHelper.prefs.getInt("cartCount", 0);
    }

    /**
     * The helper is replaced with one for the given context on each call, even when the instance
     * already exists.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        prefs = new PreferencesHelper(context);
        return instance;
    }

    /** The last mobile recharge (RechargeHistoryModel JSON), or "" when none is stored. */
    public String getRechargeHistoryData() {
        return PreferencesHelper.prefs.getString("RechargeData", "");
    }

    /**
     * Wipes all preferences, then writes back the two SSL key entries read beforehand; an absent
     * entry comes back as an empty string. It then removes the member, refresh and guest tokens
     * held by SharedPrefsManager. Nothing happens when getInstance has never run.
     */
    public void clearSession(Context context) {
        if (prefs != null) {
            String cycleDate = PreferencesHelper.prefs.getString("SSL_KEYS_FETCH_DATE", "");
            prefs.getClass();
            String accessToken = PreferencesHelper.prefs.getString("SSL_KEYS", "");
            prefs.getClass();
            SharedPreferences.Editor editor = PreferencesHelper.prefs.edit();
            editor.clear();
            editor.apply();
            prefs.getClass();
            PreferencesHelper.saveString("SSL_KEYS_FETCH_DATE", cycleDate);
            prefs.getClass();
            PreferencesHelper.saveString("SSL_KEYS", accessToken);
            SharedPrefsManager.initialize2(context);
            SharedPrefsManager manager = SharedPrefsManager.getInstance();
            manager.removeKey("member_token");
            manager.removeKey("refresh_token");
            manager.removeKey("guest_token");
        }
    }
}
