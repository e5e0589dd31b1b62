/*
 * Encrypts and decrypts strings with AES and returns Base64 text. encryptCbc builds both a 32-byte
 * key and a 16-byte IV from the UTF-8 bytes of a string key and runs the platform Cipher in CBC
 * mode with PKCS5 padding. encryptGcm and decryptGcm use the Spongy Castle GCM cipher with a raw
 * byte key: encryption puts a fresh random nonce in front of the ciphertext, and decryption splits
 * the same number of bytes off the front. Both GCM sides take the nonce length from keyBits and
 * the tag length from tagBits, so changing either field changes the wire format for both.
 */
package com.pelrolia.cboi.networking.encryptoperation;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.GCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

public class Aes256Algorithm {
    /**
     * In the shown code this sets only the nonce length, 256 / 8 = 32 bytes, not the length of the
     * key passed in.
     */
    public static int keyBits = 256;
    /**
     * A 128-bit tag adds 16 bytes to every GCM ciphertext.
     */
    public static int tagBits = 128;
    public static final SecureRandom random = new SecureRandom();

    public static String encryptCbc(String text, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] byteDataToEncrypt = text.getBytes("UTF-8");
        //Create 32 byte data
        byte[] secretKey = new byte[32];
        //Create 16 byte data
        byte[] byteIV = new byte[16];
        byte[] byteKey = key.getBytes("UTF-8");
        // Copies at most 32 key bytes and leaves any remaining bytes zero, so a 10-byte key fills
        // secretKey[0..9] and a 40-byte key is cut to its first 32 bytes.
        for(int i= 0; i < Math.min(byteKey.length,32);i++){
            secretKey[i] = byteKey[i];
        }
        // The IV is filled from the first 16 bytes of the same key bytes, padded with zeros when
        // the key is shorter.
        for(int i=0; i < Math.min(byteKey.length,16);i++){
            byteIV[i]=byteKey[i];
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey,"AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(byteIV));
        byte[] encryptedBytes = cipher.doFinal(byteDataToEncrypt);
        // Base64.DEFAULT inserts line breaks, unlike the NO_WRAP output of encryptGcm.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }

    // Base64 input is decoded, the leading nonce split off and the rest GCM-decrypted
    public static String decryptGcm(String cipher,byte[] secrete)  {
        try {
            // Null input skips everything and falls through to the empty-string return.
            if(cipher != null) {
                byte[] decodedText = Base64.decode(cipher, Base64.NO_WRAP);
                // If the decoded input is shorter than 32 bytes, copyOfRange pads the nonce with
                // zeros instead of throwing.
                byte[] nonce = Arrays.copyOfRange(decodedText, 0, keyBits / Byte.SIZE);
                GCMBlockCipher encryptCipher = new GCMBlockCipher(new AESFastEngine());
                AEADParameters params = new AEADParameters(new KeyParameter(secrete), tagBits, nonce, null);
                encryptCipher.init(false, params);

                // With fewer than 32 decoded bytes the start index passes the end, and copyOfRange
                // throws IllegalArgumentException, which is caught below.
                byte[] encodedMsg = Arrays.copyOfRange(decodedText, (keyBits / Byte.SIZE), decodedText.length);
                // When decrypting, the output size excludes the 16-byte tag.
                byte[] plainTextBytes = new byte[encryptCipher.getOutputSize(encodedMsg.length)];
                int retLen = encryptCipher.processBytes(encodedMsg, 0, encodedMsg.length, plainTextBytes, 0);
                // doFinal checks the tag; a wrong key or altered data throws
                // InvalidCipherTextException.
                encryptCipher.doFinal(plainTextBytes, retLen);
                return new String(plainTextBytes, Charset.forName("UTF-8"));
            }
        } catch (IllegalArgumentException | IllegalStateException | DataLengthException | InvalidCipherTextException e) {
        }
        // Returned for null input and for every caught exception.
        return "";
    }

    // plain text will be GCM encrypted, prefixed with the nonce and Base64 encoded
    public static String encryptGcm(String plainText, byte[] secrete) {
        try {
            // Each call draws a new nonce, so the same text and key give different output each
            // time.
            byte[] nonce = generateNonce();
            // A null plainText throws NullPointerException, which is not one of the caught types.
            byte[] plainTextByte = plainText.getBytes(StandardCharsets.UTF_8);
            GCMBlockCipher encryptCipher = new GCMBlockCipher(new AESFastEngine());
            AEADParameters params = new AEADParameters(new KeyParameter(secrete), tagBits, nonce, null);
            encryptCipher.init(true, params);
            // Output is the plaintext length plus the 16 tag bytes; for "hello" that is 5 + 16 =
            // 21 bytes, and 53 bytes once the 32-byte nonce is added.
            byte[] encryptedBytes = new byte[encryptCipher.getOutputSize(plainTextByte.length)];
            int retLen = encryptCipher.processBytes(plainTextByte, 0, plainTextByte.length, encryptedBytes, 0);
            encryptCipher.doFinal(encryptedBytes, retLen);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // Nonce first, then ciphertext: decryptGcm relies on this order to split the data.
                byteArrayOutputStream.write(nonce);
                byteArrayOutputStream.write(encryptedBytes);
            } catch (IOException e) {
            }
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        } catch (IllegalArgumentException | IllegalStateException | DataLengthException | InvalidCipherTextException e) {
        }
        // On failure this returns null, while decryptGcm returns an empty string.
        return null;
    }

    public static byte[] generateNonce() {
        byte[] nonce = new byte[keyBits / Byte.SIZE];
        random.nextBytes(nonce);
        return nonce;
    }
}
