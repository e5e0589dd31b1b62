// Part of the UPI middleware stand-in (stubs/server/upi): the envelope crypto of the UPI app's
// ServerRequestTask and Utils.CryptoUtils, done the same way on the server side.
package upi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class UpiCrypto {
    private UpiCrypto() {
    }

    /**
     * The settings shared with the app (its AppUtils.getKeyForAlgorithm values, kept in the seed
     * file): the SHA1 one gives the GCM nonce, the default one the key password used before
     * registration.
     */
    static String sha1Key = "";
    static String defaultKey = "";

    static byte[] iv() {
        return sha1Key.substring(0, 16).getBytes(StandardCharsets.UTF_8);
    }

    static String bootstrapPassword() {
        return defaultKey.substring(0, 16);
    }

    /** PBKDF2WithHmacSHA1, 100 rounds, 128 bits, Base64, first 16 characters. */
    static String deriveKey(String password, String salt) {
        try {
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 100, 128))
                    .getEncoded();
            return Base64.getEncoder().encodeToString(key).substring(0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv()));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the key does not open it (GCM tag check). */
    static String decrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv()));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The envelope checksum: SHA-512 hex of the letters and digits of the text. */
    static String crc(String text) {
        return hex(sha512(text.replaceAll("[^a-zA-Z0-9]", "").getBytes(StandardCharsets.UTF_8)));
    }

    /** A passcode as the app hashes it: SHA-512 over the salt then the passcode, hex. */
    static String passcodeHash(String salt, String passcode) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            return hex(md.digest(passcode.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha512(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-512").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
