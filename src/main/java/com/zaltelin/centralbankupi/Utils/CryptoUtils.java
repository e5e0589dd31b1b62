/*
 * Static helpers for hashing and symmetric encryption of strings. sha512Hex hashes AppConfig.salt
 * followed by the input. encryptAes and decryptAes run AES-GCM with a 128-bit tag, the caller's
 * key bytes and a nonce taken from AppUtils.getKeyForAlgorithm, and exchange Base64 text.
 * deriveKey runs PBKDF2 to yield a 16-character key string sized for those AES helpers. Errors
 * inside the try blocks become a null or empty return instead of an exception.
 */
package com.zaltelin.centralbankupi.Utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.util.Log;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {


    public static String sha512Hex(String KEY) {
        try {

            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // AppConfig.salt must be set first; a null salt throws inside the try, so the method
            // returns null.
            md.update(AppConfig.salt.getBytes());

            byte[] mb = md.digest(KEY.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mb.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one, so
                // byte 0x0a gives "10a" and then "0a"; the 64-byte digest yields 128 hex
                // characters.
                sb.append(Integer.toString((mb[i] & 0xff) + 0x100, 16).substring(1));

            }


            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptAes(String textToDecrypt, String key) {
        SecretKeySpec specKey = null;
        try {

            // The key's UTF-8 bytes are used directly as the AES key, so they must be 16, 24 or 32
            // bytes or init fails and null is returned.
            specKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            // The nonce is the bytes of the first 16 characters of that string; encryptAes builds
            // the same nonce, so text produced there decrypts here only with the same key.
            GCMParameterSpec spec = new GCMParameterSpec(128, AppUtils.getKeyForAlgorithm("SHA1").substring(0, 16).getBytes());

            cipher.init(Cipher.DECRYPT_MODE, specKey, spec);

            byte[] decodedBytes = new BASE64Decoder().b(textToDecrypt);

            // doFinal checks the 128-bit tag at the end of the ciphertext; altered input or a
            // wrong key throws and leads to null.
            byte[] byteDecryptedText = cipher.doFinal(decodedBytes);

            // Decoded with the platform default charset, which matches the default-charset
            // getBytes used in encryptAes.
            return new String(byteDecryptedText);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptAes(String textToEncrypt, String key) {
        SecretKeySpec specKey = null;
        String encryptedText = "";
        try {

            specKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            GCMParameterSpec spec = new GCMParameterSpec(128, AppUtils.getKeyForAlgorithm("SHA1").substring(0, 16).getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, specKey, spec);

            byte[] byteEncrypt = cipher.doFinal(textToEncrypt.getBytes());

            encryptedText = new BASE64Encoder().a(byteEncrypt);

            // Removes the line breaks the encoder can insert, so the result is a single line.
            encryptedText = encryptedText.replaceAll("\\r", "");
            encryptedText = encryptedText.replaceAll("\\n", "");

        } catch (Exception e) {
        }
        // An empty string signals failure, since even empty plaintext produces a 16-byte tag and
        // non-empty Base64.
        return encryptedText;
    }


    public static String deriveKey(final String password, String salt) {
        SecretKeyFactory factory = null;

        // 100 iterations producing 128 bits; a null password or salt throws here, outside the try.
        PBEKeySpec spec = new PBEKeySpec(
                password.toCharArray(), salt.getBytes(), 100, 128);
        Key secretKey = null;
        try {
            factory = SecretKeyFactory
                    .getInstance("PBKDF2WithHmacSHA1");
            secretKey = factory.generateSecret(spec);
            final String secKey = new BASE64Encoder().a(secretKey.getEncoded());
            // 16 key bytes encode to 24 Base64 characters; the first 16 are kept, and as UTF-8
            // they give the 16 bytes an AES-128 key needs.
            return secKey.substring(0, 16);
        } catch (InvalidKeySpecException e) {
            Log.d("Error in generating key -", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.d("Error in generating key -", e.toString());
        }
        return null;
    }


}
