/*
 * Provides static text-encryption helpers: one AES-CBC encryption keyed from a string, and an
 * AES-GCM pair built on the SpongyCastle engine. encryptGcm puts a fresh random 32-byte nonce in
 * front of the ciphertext and tag, then Base64-encodes the result without line wraps. decryptGcm
 * expects exactly that layout, splits the nonce back off and checks the 128-bit tag. Both GCM
 * methods read the same random source and length constants, so a change to nonce length or tag
 * size must be made on both sides together. Neither GCM method throws for cipher errors:
 * encryption yields null and decryption yields an empty string.
 */
package app.ui;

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

public abstract class AesGcmCrypto {
    /**
     * Shared by every generateNonce call, so concurrent encryptions draw from one generator.
     */
    public static final SecureRandom random = new SecureRandom();
    public static final int keyBits = 256;
    public static final int tagBits = 128;

    /**
     * The key string's UTF-8 bytes fill a 32-byte AES-256 key, cut off past 32 bytes and
     * zero-padded below that; the first 16 of those same bytes form the IV. Mode 1 is
     * Cipher.ENCRYPT_MODE, and Base64 flag 0 is DEFAULT, which wraps long output with line breaks.
     */
    public static String encryptAesCbc(String plainText, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] inputData = plainText.getBytes("UTF-8");
        byte[] keyBytes = new byte[32];
        byte[] tempKey = key.getBytes("UTF-8");
        for (int i = 0; i < Math.min(tempKey.length, 32); i++) {
            keyBytes[i] = tempKey[i];
        }
        byte[] ivBytes = new byte[16];
        byte[] tempIv = key.getBytes("UTF-8");
        for (int i = 0; i < Math.min(tempIv.length, 16); i++) {
            ivBytes[i] = tempIv[i];
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return Base64.encodeToString(cipher.doFinal(inputData), 0);
    }
    public static byte[] generateNonce() {
        // The length is keyBits / 8, that is 256 / 8 = 32 bytes, and decryptGcm slices off the
        // same 32 bytes.
        byte[] nonce = new byte[keyBits / 8];
        random.nextBytes(nonce);
        return nonce;
    }
    public static String encryptGcm(String clearText, byte[] aesKey) {
        String encrypted = null;
        try {
            byte[] nonce = generateNonce();
            byte[] input = clearText.getBytes(StandardCharsets.UTF_8);
            GCMBlockCipher cipher = new GCMBlockCipher(new AESFastEngine());
            cipher.init(true, new AEADParameters(new KeyParameter(aesKey), tagBits, nonce, null));
            // For encryption getOutputSize counts the input plus the 16-byte tag. A 5-byte text
            // gives 21 bytes; with the 32-byte nonce the payload is 53 bytes, which encodes to 72
            // Base64 characters.
            byte[] output = new byte[cipher.getOutputSize(input.length)];
            // processBytes returns how many bytes it wrote, and that count becomes doFinal's
            // offset so the last block and the tag follow them.
            cipher.doFinal(output, cipher.processBytes(input, 0, input.length, output, 0));
            ByteArrayOutputStream nonceAndEncrypted = new ByteArrayOutputStream();
            // OutputStream.write declares IOException, so it must be caught even though this
            // stream writes only to memory.
            try {
                nonceAndEncrypted.write(nonce);
                nonceAndEncrypted.write(output);
            } catch (IOException ignore) {
            }
            // Flag 2 is Base64.NO_WRAP, and decryptGcm decodes with the same flag.
            encrypted = Base64.encodeToString(nonceAndEncrypted.toByteArray(), 2);
        } catch (IllegalArgumentException | DataLengthException | IllegalStateException |
                 InvalidCipherTextException ignore) {
        }
        return encrypted;
    }

    public static String decryptGcm(String encryptedBase64, byte[] aesKey) {
        String finalResult = "";
        if (encryptedBase64 != null) {
            try {
                byte[] encryptedWithNonce = Base64.decode(encryptedBase64, 2);
                // If the decoded input is shorter than 32 bytes, the second copyOfRange throws
                // IllegalArgumentException, the catch handles it and the method returns the empty
                // string.
                byte[] nonce = Arrays.copyOfRange(encryptedWithNonce, 0, keyBits / 8);
                GCMBlockCipher cipher = new GCMBlockCipher(new AESFastEngine());
                cipher.init(false, new AEADParameters(new KeyParameter(aesKey), tagBits, nonce, null));
                byte[] encrypted = Arrays.copyOfRange(encryptedWithNonce, keyBits / 8, encryptedWithNonce.length);
                // In decryption mode getOutputSize leaves out the 16-byte tag, so the buffer holds
                // only the plaintext.
                byte[] output = new byte[cipher.getOutputSize(encrypted.length)];
                // doFinal checks the tag. A wrong key or altered data raises
                // InvalidCipherTextException, and finalResult stays empty.
                cipher.doFinal(output, cipher.processBytes(encrypted, 0, encrypted.length, output, 0));
                finalResult = new String(output, Charset.forName("UTF-8"));
            } catch (IllegalArgumentException | IllegalStateException | DataLengthException |
                     InvalidCipherTextException ignore) {
            }
        }
        return finalResult;
    }
}
