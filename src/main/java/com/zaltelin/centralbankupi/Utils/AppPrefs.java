package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

/**
 * The UPI app's stored settings, in the preferences file "asdgjsbdfvbcygefwvtrUPI". Values put
 * with putEncrypted are kept AES-encrypted with a key derived from the Android ID; flags and plain
 * values are kept as they are. Callers use the members both statically and through getInstance().
 */
public class AppPrefs {
    public static final String PREFS_NAME = "asdgjsbdfvbcygefwvtrUPI";
    private static final String SLOT_ONE = "HSK";
    private static final String LANGUAGE = "language";
    private static final String RAE = "RAE";
    private static final String FCM_TOKEN = "fcmToken";
    /** Highest amount a dynamic QR may ask for (the UPI per-transaction limit). */
    private static final float MAX_UPI_AMOUNT = 100000f;

    public static Context context;
    private static AppPrefs instance;

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        if (AppContextHolder.appContext != null) {
            context = AppContextHolder.appContext;
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        if (context == null) {
            getInstance();
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String key() {
        return CryptoUtils.deriveKey(AppUtils.getKeyForAlgorithm("SHA256").substring(0, 16), getAndroidId());
    }

    public static String getAndroidId() {
        if (context == null) {
            getInstance();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUpiValue() {
        return getAndroidId();
    }

    public static String getDeviceId() {
        return getAndroidId();
    }

    public static String getSessionToken() {
        return getAndroidId();
    }

    public static void putEncrypted(String name, String value) {
        if (value == null) {
            prefs().edit().remove(name).commit();
        } else {
            prefs().edit().putString(name, CryptoUtils.encryptAes(value, key())).commit();
        }
    }

    public static String getEncrypted(String name) {
        String stored = prefs().getString(name, null);
        return stored == null ? null : CryptoUtils.decryptAes(stored, key());
    }

    public static void putString(String name, String value) {
        putEncrypted(name, value);
    }

    public static void set(String name, String value) {
        putEncrypted(name, value);
    }

    public static void encrypt(String name, String value) {
        putEncrypted(name, value);
    }

    public static String getString(String name) {
        return getEncrypted(name);
    }

    public static String getValue(String name) {
        return getEncrypted(name);
    }

    public static void putPlain(String name, String value) {
        prefs().edit().putString(name, value).commit();
    }

    public static String getPlain(String name) {
        return prefs().getString(name, null);
    }

    public static void putFlag(String name, boolean value) {
        prefs().edit().putBoolean(name, value).commit();
    }

    public static void setFlag(String name, boolean value) {
        putFlag(name, value);
    }

    public static void putBoolean(String name, boolean value) {
        putFlag(name, value);
    }

    public static boolean getFlag(String name) {
        return prefs().getBoolean(name, false);
    }

    /** First and last name given at registration ("ERT", "TYU"). */
    public static String getEncryptedPair() {
        String first = getEncrypted("ERT");
        String last = getEncrypted("TYU");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    public static String getName() {
        return getEncryptedPair();
    }

    public static String getPayerName() {
        return getEncryptedPair();
    }

    public static String getSlotOne() {
        String slot = getEncrypted(SLOT_ONE);
        return slot == null ? "blank" : slot;
    }

    public static void setSlotOne(String subscriptionId) {
        putEncrypted(SLOT_ONE, subscriptionId);
    }

    public static String getSlotTwo() {
        String slot = getEncrypted("HSJ");
        return slot == null ? "blank" : slot;
    }

    /** Whether the user has reached the dashboard's UPI ID set-up ("DSH"). */
    public static boolean getBeforeLoggedIn() {
        return getFlag("DSH");
    }

    public static void setRae(int count) {
        prefs().edit().putInt(RAE, count).commit();
    }

    public static int getLanguage() {
        return prefs().getInt(LANGUAGE, 0);
    }

    public static int getLanguageIndex() {
        return getLanguage();
    }

    public static void setLanguage(int index) {
        prefs().edit().putInt(LANGUAGE, index).commit();
    }

    public static String getFcmToken() {
        return prefs().getString(FCM_TOKEN, null);
    }

    public static void setFcmToken(String token) {
        prefs().edit().putString(FCM_TOKEN, token).commit();
    }

    public static String getNotificationRecId() {
        return getFcmToken();
    }

    public static float getMaxUpiAmount() {
        return MAX_UPI_AMOUNT;
    }

    /** Forgets everything stored, registration included. */
    public static void clearPrefs() {
        prefs().edit().clear().commit();
    }

    public static void clearAll() {
        clearPrefs();
    }
}
