/*
 * Holds static, process-wide settings and session values shared across the app, plus small helpers
 * that build input filters, mask a mobile number and look up the org id and session key.
 */
package com.zaltelin.centralbankupi.Utils;

import app.ui.ViewInflater;
import android.text.InputFilter;
import android.util.Log;


public abstract class AppConfig {


    public static String salt;
    public static final Boolean disabled = false;
    public static String sessionKey;

    public static boolean enabled = false;
    public static boolean formSubmission = false;

    /**
     * 3 * 60 * 1000 evaluates to 180000, which is three minutes when read as milliseconds.
     */
    public static final Integer timeout = 3 * 60 * 1000;
    public static String orgId = "";

    public static InputFilter createUpiIdFilter() {
        return new UpiIdInputFilter();
    }

    public static String maskAllButLast4(String mobileNumber) {
        // The start index is clamped at zero, so "9876543210" becomes "********3210" and a value
        // shorter than four characters is kept whole after the asterisks.
        return "********" + mobileNumber.substring(Math.max(0, mobileNumber.length() - 4));
    }

    public static String getAppId() {
        return "com.zaltelin.centralbankupi";
    }

    public static InputFilter createTextFilter() {
        return new TextInputFilter();
    }

    public static void setOrgId(String orgId) {
        Log.d("NPCI", ViewInflater.concatStrings("Org Id: ", orgId));
        AppConfig.orgId = orgId;
    }

    public static String getOrgId() {
        Log.d("NPCI", "Org Id: " + AppConfig.orgId);
        return AppConfig.orgId;
    }

    public static String getSessionKey() {
        // A null or empty cached key falls back to the value AppPrefs decrypts for that stored
        // key.
        if (AppConfig.sessionKey == null || AppConfig.sessionKey.equals("")) {
            return AppPrefs.getInstance().getEncrypted("FGH");
        }
        return AppConfig.sessionKey;
    }
}
