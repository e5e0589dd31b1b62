// Stand-in for the NPCI UPI common library (org.npci.upi.security.services), which no public
// registry serves. A device-side credential service: it hands out challenges, registers the app
// (checking the HMAC made from the token the PSP issued for the challenge), and for getCredential
// shows a PIN entry for each credential the controls allow, encrypts each entry with the public
// key of the key list (ListKeys XML) and returns the blocks through the result receiver.
package org.npci.upi.security.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class CLServices {
    private static final String PREFS = "npci_cl_service";
    private final Context context;

    private CLServices(Context context) {
        this.context = context;
    }

    /** Binds the service; the notifier hears of it on the main thread, as with a real bind. */
    public static void initService(Context context, ServiceConnectionStatusNotifier notifier) {
        final CLServices services = new CLServices(context);
        new Handler(Looper.getMainLooper()).post(() -> notifier.serviceConnected(services));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A fresh challenge for the device; the PSP issues the app's token against it. */
    public String getChallenge(String type, String deviceId) {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        String challenge = Base64.encodeToString(bytes, Base64.NO_WRAP);
        prefs().edit().putString("challenge:" + deviceId, challenge).commit();
        return challenge;
    }

    /**
     * The token the PSP derives for a challenge: HMAC-SHA256 keyed with the challenge over
     * deviceId|appId|mobileNumber (the credData the app sends with it), Base64.
     */
    public static String tokenFor(String challenge, String deviceId, String appId, String mobileNumber) {
        return Base64.encodeToString(hmac(challenge.getBytes(StandardCharsets.UTF_8),
                deviceId + "|" + appId + "|" + mobileNumber), Base64.NO_WRAP);
    }

    /** True when hmac proves the app holds the token issued for this device's challenge. */
    public boolean registerApp(String appId, String mobileNumber, String deviceId, String hmac, String random) {
        String challenge = prefs().getString("challenge:" + deviceId, null);
        if (challenge == null || hmac == null) {
            return false;
        }
        byte[] token = Base64.decode(tokenFor(challenge, deviceId, appId, mobileNumber), Base64.NO_WRAP);
        StringBuilder hexToken = new StringBuilder();
        for (byte b : token) {
            hexToken.append(String.format("%02x", b & 0xff));
        }
        String expected = Base64.encodeToString(hmac(hexToken.toString().getBytes(StandardCharsets.UTF_8),
                appId + "|" + mobileNumber + "|" + deviceId + "|" + random), Base64.NO_WRAP);
        return expected.equals(hmac);
    }

    private static byte[] hmac(byte[] key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the PIN entry for the controls ({"CredAllowed":[{type, subtype, dType, dLength}]}), and
     * a card-details entry (CARDDETAILS) when the UI configuration asks to capture the card.
     * Submit returns code 1 with "credBlocks": per control, keyed by its subtype, a JSON string
     * whose member named by the payload's credType is the JSON string {type, subType, data:{code,
     * ki, encryptedBase64String}}; the encrypted text is RSA (PKCS#1) of txnId|entry|random with
     * the key list's key. Cancel returns code 1 with an "error".
     */
    public void getCredential(String keyCode, String keyXml, String controls, String uiConfig, String txnPayload,
                              String payInfo, String trust, String language, CLRemoteResultReceiver receiver) {
        try {
            JSONArray allowed = new JSONObject(controls).getJSONArray("CredAllowed");
            if (new JSONObject(uiConfig).optBoolean("captureCardDetails")) {
                // The debit card's last 6 digits and expiry (MMYY), as one entry.
                allowed.put(new JSONObject().put("type", "CARD").put("subtype", "CARDDETAILS").put("dType", "NUM").put("dLength", 10));
            }
            JSONObject payload = new JSONObject(txnPayload);
            String txnId = payload.getJSONArray("txnId").optString(0);
            String credType = payload.getJSONArray("credType").optString(0);
            String random = payload.optString("random");

            LinearLayout form = new LinearLayout(context);
            form.setOrientation(LinearLayout.VERTICAL);
            JSONArray info = new JSONArray(payInfo);
            for (int i = 0; i < info.length(); i++) {
                TextView line = new TextView(context);
                line.setText(info.getJSONObject(i).optString("name") + ": " + info.getJSONObject(i).optString("value"));
                form.addView(line);
            }
            List<EditText> fields = new ArrayList<>();
            for (int i = 0; i < allowed.length(); i++) {
                JSONObject control = allowed.getJSONObject(i);
                EditText field = new EditText(context);
                field.setHint(control.optString("type") + " " + control.optString("subtype")
                        + " (" + control.optInt("dLength") + " digits)");
                field.setContentDescription(control.optString("subtype"));
                field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                form.addView(field);
                fields.add(field);
            }
            new AlertDialog.Builder(context)
                    .setTitle("UPI PIN")
                    .setView(form)
                    .setCancelable(false)
                    .setPositiveButton("Submit", (dialog, which) -> {
                        HashMap<String, String> blocks = new HashMap<>();
                        try {
                            Matcher key = Pattern.compile("ki=\"([^\"]*)\"[^>]*>\\s*<keyValue>([^<]*)</keyValue>").matcher(keyXml);
                            if (!key.find()) {
                                throw new IllegalArgumentException("no key in the key list");
                            }
                            PublicKey publicKey = KeyFactory.getInstance("RSA")
                                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key.group(2).trim(), Base64.DEFAULT)));
                            for (int i = 0; i < allowed.length(); i++) {
                                JSONObject control = allowed.getJSONObject(i);
                                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                                String entry = fields.get(i).getText().toString();
                                String encrypted = Base64.encodeToString(cipher.doFinal(
                                        (txnId + "|" + entry + "|" + random).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                                JSONObject data = new JSONObject().put("code", keyCode).put("ki", key.group(1))
                                        .put("encryptedBase64String", encrypted);
                                JSONObject block = new JSONObject().put("type", control.optString("type"))
                                        .put("subType", control.optString("subtype")).put("data", data);
                                blocks.put(control.optString("subtype"), new JSONObject().put(credType, block.toString()).toString());
                            }
                        } catch (Exception e) {
                            sendError(receiver, "L05", "Could not encrypt the credential: " + e.getMessage());
                            return;
                        }
                        Bundle result = new Bundle();
                        result.putSerializable("credBlocks", blocks);
                        receiver.send(1, result);
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> sendError(receiver, "USER_ABORTED", "User cancelled"))
                    .show();
        } catch (Exception e) {
            sendError(receiver, "L01", "Bad request: " + e.getMessage());
        }
    }

    private static void sendError(CLRemoteResultReceiver receiver, String code, String text) {
        Bundle result = new Bundle();
        try {
            result.putString("error", new JSONObject().put("errorCode", code).put("errorText", text).toString());
        } catch (Exception ignored) {
        }
        receiver.send(1, result);
    }

    /** Unbinds the service; nothing is held between calls. */
    public void unbindService() {
    }
}
