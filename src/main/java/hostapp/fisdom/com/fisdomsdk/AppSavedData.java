/*
 * Static helpers that read and write a single SharedPreferences file named after the app package,
 * using the context held in FisdomSdk.appContext for every method except clearAll, which takes its
 * own context. The string helpers and remove do nothing when that context is null, but the boolean
 * helpers dereference it directly, so they need FisdomSdk.appContext to be set first. The key
 * constants below name the entries kept in this file.
 */
package hostapp.fisdom.com.fisdomsdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

public class AppSavedData {

    //shared pref constants
    public static final String PREF_BANK_PAYMENT = "com.fisdomsdk.payment";
    public static final String PREF_SAVED_SESSION = "com.header.session";
    public static final String PREF_SAVED_HEADER = "com.header.auth";


    public static final String PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME = "com.fisdomsdk.PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME";
    public static final String PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME = "com.fisdomsdk.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME";
    public static String getPreferenceString(String key,String defaultValue) {
        if (FisdomSdk.appContext == null) {
            // With no context this returns an empty string, not defaultValue, so callers cannot
            // rely on their default here.
            return "";
        }
        SharedPreferences pref = FisdomSdk.appContext.getSharedPreferences(FisdomSdk.appContext.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    @TargetApi(9)
    public static void remove(String key) {
        if (FisdomSdk.appContext == null) {
            return;
        }
        // apply writes in the background, so a read right after this sees the in-memory change but
        // the disk write may still be pending.
        FisdomSdk.appContext.getSharedPreferences(FisdomSdk.appContext.getPackageName(), Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void setPreferenceString(String key, String description) {
        if (FisdomSdk.appContext == null) {
            return;
        }
        SharedPreferences pref = FisdomSdk.appContext.getSharedPreferences(FisdomSdk.appContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, description);
        // commit writes synchronously, unlike remove and setPreference, which use apply.
        editor.commit();
    }

    @SuppressLint("NewApi")
    public static void setPreference(String key, boolean flag) {
        SharedPreferences pref = FisdomSdk.appContext.getSharedPreferences(FisdomSdk.appContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean(key, flag);
        editor.apply();
    }

    public static boolean getPreference(String key, boolean defaultValue){
        SharedPreferences pref = FisdomSdk.appContext.getSharedPreferences(FisdomSdk.appContext.getPackageName(), Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * Removes all WebView cookies and then every key in the package-named preference file,
     * including the saved session and header entries.
     */
    public static void clearAll(Context context) {
        if (context == null) {
            return;
        }

        CookieManager.getInstance().removeAllCookies(null);
        // flush persists the cookie removal instead of leaving it only in memory.
        CookieManager.getInstance().flush();

        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

}
