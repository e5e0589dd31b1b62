// Part of the rewards API stand-in (stubs/server/rewards): the wire encryption of the rewards
// SDK's network layer (app.ui.AesGcmCrypto: AES-256-GCM, 32-byte random nonce, 128-bit tag,
// Base64 of nonce followed by cipher text and tag; the key is the UTF-8 bytes of the client's
// encryption key), the AES-CBC the SDK uses for the customer id of the profile call, and the
// access tokens (JWT, HS256) whose "sub" the SDK reads as the member's unique id.
package rewards;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RewardsCrypto {
    private static final int NONCE_BYTES = 32;
    private static final SecureRandom RANDOM = new SecureRandom();

    private RewardsCrypto() {
    }

    static String encrypt(String text, String key) {
        try {
            byte[] nonce = new byte[NONCE_BYTES];
            RANDOM.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] wire = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, wire, 0, nonce.length);
            System.arraycopy(sealed, 0, wire, nonce.length, sealed.length);
            return Base64.getEncoder().encodeToString(wire);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the body is not this key's encryption (tag check fails). */
    static String decrypt(String wireText, String key) {
        try {
            byte[] wire = Base64.getDecoder().decode(wireText.trim());
            byte[] nonce = Arrays.copyOfRange(wire, 0, NONCE_BYTES);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, nonce));
            return new String(cipher.doFinal(wire, NONCE_BYTES, wire.length - NONCE_BYTES), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * AES/CBC/PKCS5 with the key's first 32 UTF-8 bytes (zero padded) and its first 16 bytes as
     * the IV, Base64 with line breaks: how the SDK hides the customer id it sends.
     */
    static String decryptCbc(String text, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 32);
            byte[] iv = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String fromBase64Url(String text) {
        return new String(Base64.getUrlDecoder().decode(text), StandardCharsets.UTF_8);
    }

    /** A signed token: header.payload.signature, each Base64url, HS256 over the first two. */
    static String jwt(String payloadJson, String secret) {
        String head = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + base64Url(payloadJson);
        return head + "." + hmac(secret, head);
    }

    /** The payload JSON of a token this secret signed, or null. */
    static String verifyJwt(String token, String secret) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        String expected = hmac(secret, parts[0] + "." + parts[1]);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        try {
            return fromBase64Url(parts[1]);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String randomId(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String sha256Base64(byte[] data) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
