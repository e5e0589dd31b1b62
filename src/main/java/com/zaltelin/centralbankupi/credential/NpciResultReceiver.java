/*
 * Receives results from a credential capture flow on the handler's thread and routes them by
 * result code through static state in UpiSessionManager. For code 1, a non-empty JSON "error"
 * string becomes a toast, and otherwise each credential block is unpacked and its encrypted fields
 * go to UpiSessionManager.credentialCallback along with the current transactionId. Codes 2 and 4
 * ask the fragment held in UpiSessionManager.currentFragment to request an OTP, from "BANK" or
 * "UIDAI". currentActivity, currentCredType, credentialCallback and transactionId are read here,
 * so they need to be set before a result arrives.
 */
package com.zaltelin.centralbankupi.credential;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.zaltelin.centralbankupi.UPIFragments.accounts.AadhaarValidationFragment;
import com.zaltelin.centralbankupi.UPIFragments.accounts.SetUpiPinOptionFragment;
import com.zaltelin.centralbankupi.UPIFragments.accounts.VerifyCardFragment;
import com.zaltelin.centralbankupi.Utils.AppUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class NpciResultReceiver extends ResultReceiver {

    // Results are delivered on the handler's thread
    protected NpciResultReceiver(android.os.Handler handler) {
        super(handler);
    }

    /**
     * resultData is logged before any check, so a non-null bundle is expected. Result codes other
     * than 1, 2 and 4 are only logged.
     */
    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        AppUtils.logDebug("NPCI", "Passing Data to Class : " + resultData.toString());

        if (resultCode == 1) {
            // Either an error description or the captured credential blocks
            String jsonString = resultData.getString("error");
            // Only a non-empty string counts as an error; null or "" goes on to read credBlocks
            // instead.
            if (jsonString != null && !jsonString.isEmpty()) {
                AppUtils.logDebug("NPCI", jsonString);
                try {
                    // Parse the JSON string
                    JSONObject jsonObject = new JSONObject(jsonString);

                    // Access values
                    String errorCode = jsonObject.optString("errorCode");
                    String errorText = jsonObject.optString("errorText");
                    // Needs UpiSessionManager.currentActivity set. Missing fields become empty strings,
                    // and malformed JSON shows no toast at all.
                    Toast.makeText(UpiSessionManager.currentActivity.getApplicationContext(),errorCode + ":" + errorText,Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                }
            } else {
                // credBlocks is expected as a serializable map from block name to JSON text, and
                // each entry is handled on its own.
                HashMap<String, String> credBlocks = (HashMap<String, String>) resultData.getSerializable("credBlocks");
                for (String key : credBlocks.keySet()) {
                    String credData = null;
                    String credKey = null;
                    String credId = null;
                    String credType = null;
                    String credSubType = null;
                    // Entries keyed "det", in any case, never reach the callback; every other key
                    // is parsed as a credential block.
                    if (key.equalsIgnoreCase("det")) {
                        String details = credBlocks.get(key);
                    } else {
                        try {
                            JSONObject credObjJson = new JSONObject(credBlocks.get(key));
                            // The block's JSON holds a nested JSON string keyed by the active
                            // credential type. For example, with currentCredType "X", a block
                            // {"X":"{\"type\":...,\"data\":{...}}"} yields the inner object.
                            JSONObject credObj = new JSONObject(credObjJson.getString(UpiSessionManager.currentCredType));
                            AppUtils.logDebug("NPCI","credBlock.toString : " + credObj.toString());
                            // The payload sits under "data", where encryptedBase64String, ki and
                            // code become credData, credKey and credId. optString gives "" for an
                            // absent field, but a missing "data" object throws.
                            credData = credObj.getJSONObject("data").optString("encryptedBase64String");
                            AppUtils.logDebug("NPCI","credDataForJson : " + credData);
                            credKey = credObj.getJSONObject("data").optString("ki");
                            AppUtils.logDebug("NPCI","credkey : " + credKey);
                            credId = credObj.getJSONObject("data").optString("code");
                            AppUtils.logDebug("NPCI","credId : " + credId);
                            credType = credObj.optString("type");
                            AppUtils.logDebug("NPCI","credType : " + credType);
                            credSubType = credObj.optString("subType");
                            AppUtils.logDebug("NPCI","credSubType : " + credSubType);
                            // getString, unlike optString above, throws when encryptedBase64String
                            // is missing, so the callback below is skipped for that block.
                            String expectedEncBase64 = credObj.getJSONObject("data").getString("encryptedBase64String");
                            AppUtils.logDebug("NPCI",expectedEncBase64);

                            // Runs once for each non-"det" block that parsed fully. Because the
                            // catch sits inside the loop, a parse failure drops only that block.
                            UpiSessionManager.credentialCallback.onCredentialResult(UpiSessionManager.transactionId, credData, credKey, credId, credType, credSubType);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }  else if (resultCode == 2) {
            // OTP requested through the bank
            if (UpiSessionManager.currentFragment instanceof VerifyCardFragment) {
                ((VerifyCardFragment) UpiSessionManager.currentFragment).requestOtp(true);
            }else if(UpiSessionManager.currentFragment instanceof AadhaarValidationFragment){
                ((AadhaarValidationFragment) UpiSessionManager.currentFragment).requestOtp(true, "BANK");
            }else if (UpiSessionManager.currentFragment instanceof SetUpiPinOptionFragment){
                ((SetUpiPinOptionFragment) UpiSessionManager.currentFragment).requestOtp(true, "BANK");
            }
        } else if (resultCode == 4) {
            // OTP requested through UIDAI
            if(UpiSessionManager.currentFragment instanceof AadhaarValidationFragment){
                ((AadhaarValidationFragment) UpiSessionManager.currentFragment).requestOtp(true, "UIDAI");
            }
        }
    }
}
