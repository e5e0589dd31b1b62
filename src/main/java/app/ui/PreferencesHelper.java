/*
 * Keeps one private SharedPreferences file in a static field that the constructor sets, so a
 * PreferencesHelper must be constructed before saveString or saveInt is called; each of these
 * writes one key with apply.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHelper {

    public static SharedPreferences prefs;

    public PreferencesHelper(final Context context) {
        prefs =context.getSharedPreferences("LR_CBOI_ELITE_SDK", Context.MODE_PRIVATE);
    }

    public static void saveString(final String key, final String value) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The value comes before the key here, the opposite order from saveString.
     */
    public static void saveInt(final int value, final String key) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

}
