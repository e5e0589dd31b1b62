package com.zaltelin.centralbankupi.credential;

import android.util.Base64;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inputs of the CL library's getCredential and registerApp calls: the key list, the credential
 * controls ("CredAllowed") for each flow, and the registration HMAC.
 */
public final class CredentialBuilder {

    private CredentialBuilder() {
    }

    /** The key list (ListKeys XML) the credentials are encrypted with; "" until it is fetched. */
    public static String getCredentialKey() {
        String xml = XmlHolder.getInstance().getXml();
        return xml == null ? "" : xml;
    }

    public static String getMobileNumber() {
        String mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        return mobileNo == null ? "" : mobileNo;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * HMAC-SHA256, keyed with the hex token, of appId|mobileNumber|deviceId|random, Base64 (no
     * wrap): the proof the CL library checks in registerApp.
     */
    public static String computeHmac(String appId, String mobileNumber, String hexToken, String deviceId, String random) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(hexToken.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((appId + "|" + mobileNumber + "|" + deviceId + "|" + random)
                    .getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The controls JSON {"CredAllowed":[...]} for a flow: PIN (the account's UPI PIN), NPIN (old
     * and new UPI PIN), OTPMPIN (bank OTP and new UPI PIN), OTPATMPINUPIN (bank OTP, ATM PIN and
     * new UPI PIN), OTPAADHAARMPIN (bank OTP, new UPI PIN and Aadhaar OTP). "" for an unknown flow.
     */
    public static String buildCredential(String flow, String credType, String credSubType, String credDType,
                                         String credDLength, String atmCredType, String atmCredSubType,
                                         String atmCredDType, String atmCredDLength) {
        JSONArray allowed = new JSONArray();
        try {
            if (flow.equals("PIN")) {
                allowed.put(control(credType, credSubType, credDType, credDLength));
            } else if (flow.equals("NPIN")) {
                allowed.put(control(credType, "MPIN", credDType, credDLength));
                allowed.put(control(credType, "NMPIN", credDType, credDLength));
            } else if (flow.equals("OTPMPIN")) {
                allowed.put(control("OTP", "SMS", "NUM", "6"));
                allowed.put(control(credType, credSubType, credDType, credDLength));
            } else if (flow.equals("OTPATMPINUPIN")) {
                allowed.put(control("OTP", "SMS", "NUM", "6"));
                allowed.put(control(atmCredType, atmCredSubType, atmCredDType, atmCredDLength));
                allowed.put(control(credType, credSubType, credDType, credDLength));
            } else if (flow.equals("OTPAADHAARMPIN")) {
                allowed.put(control("OTP", "SMS", "NUM", "6"));
                allowed.put(control(credType, credSubType, credDType, credDLength));
                allowed.put(control("OTP", "AADHAAR", "NUM", "6"));
            } else {
                return "";
            }
            return new JSONObject().put("CredAllowed", allowed).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static JSONObject control(String type, String subType, String dType, String dLength) throws JSONException {
        JSONObject control = new JSONObject();
        control.put("type", type == null || type.isEmpty() ? "PIN" : type);
        control.put("subtype", subType == null || subType.isEmpty() ? "MPIN" : subType);
        control.put("dType", dType == null || dType.isEmpty() ? "NUM" : dType);
        int length = 6;
        try {
            length = Integer.parseInt(dLength);
        } catch (Exception ignored) {
        }
        control.put("dLength", length);
        return control;
    }
}
