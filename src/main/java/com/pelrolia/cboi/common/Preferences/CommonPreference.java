/*
 * Wraps one private SharedPreferences file for string values; the constructor sets the static
 * store that all instances share and must run first, and a missing key reads as an empty string.
 */
package com.pelrolia.cboi.common.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonPreference {
    public static SharedPreferences preferences;
    public CommonPreference(Context context) {
        preferences = context.getSharedPreferences("LR_CBOI_ELITE_SDK", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
