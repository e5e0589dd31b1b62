/*
 * Static byte helpers for credential handling: hex decoding, salted SHA-256 hashing and AES-CBC
 * encryption. Salt and IV arrive as Base64 text without line breaks. The methods are independent
 * and keep no state.
 */
package com.zaltelin.centralbankupi.credential;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {


    /**
     * Reads two hex digits per byte, so "0aff" gives {0x0A, (byte)0xFF}. An odd-length string
     * drops its last digit, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte)(Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16));
        }
        return bytes;
    }


    /**
     * Digests the decoded salt bytes first and then the UTF-8 message, giving a 32-byte result.
     * Any failure, including bad Base64 or a null argument, is logged and yields null.
     */
    public static byte[] sha256Hash(final String message, final String salt) {
        try {

            final byte[] saltBytes = Base64.decode(salt, Base64.NO_WRAP);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(saltBytes);
            final byte[] bytes = digest.digest(message.getBytes("UTF-8"));

            return bytes;
        } catch (final Exception e) {
            Log.d("NPCI", "Error generating hash ", e);
        }
        return null;
    }

    /**
     * The key must be 16, 24 or 32 bytes and the IV must decode to 16 bytes, or init throws. PKCS5
     * padding rounds the output up to the next multiple of 16, so 20 bytes in gives 32 out, and
     * exactly 16 in gives 32.
     */
    public static byte[] aesEncrypt(final byte[] data, final byte[] key,
                                    final String base64IV)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

        IvParameterSpec ivSpec = new IvParameterSpec(Base64.decode(base64IV, Base64.NO_WRAP));

        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        return cipher.doFinal(data);
    }
}
