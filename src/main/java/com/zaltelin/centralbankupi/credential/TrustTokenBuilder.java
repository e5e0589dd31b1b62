/*
 * Builds a Base64 trust token: cheParams goes through CryptoUtils.sha256Hash with encryptKey, the
 * result is AES-encrypted under the key decoded from the hex creatorTrustCode, and the ciphertext
 * is encoded with NO_WRAP. Any exception is logged by class name and yields null.
 */
package com.zaltelin.centralbankupi.credential;

import android.util.Base64;

import com.zaltelin.centralbankupi.Utils.AppUtils;

public abstract class TrustTokenBuilder {
    public static String buildTrustToken(String cheParams, String creatorTrustCode, String encryptKey) {
        String encodedFinalTrust = null;
        try {
            AppUtils.logDebug("NPCI-L","CL Trust Param Message : " + cheParams);
            byte[] key = CryptoUtils.hexToBytes(creatorTrustCode);
            byte[] hashedMessage = CryptoUtils.sha256Hash(cheParams, encryptKey);
            encodedFinalTrust = android.util.Base64.encodeToString(CryptoUtils.aesEncrypt(hashedMessage, key, encryptKey), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            AppUtils.logDebug("NPCI-L", "CL Trust Token build failed : " + e.getClass().getName());
        }
        return encodedFinalTrust;
    }
}
