/*
 * Encrypts and decrypts strings with AES-GCM and also offers SHA-512 and SHA-256 hex hashing and
 * PBKDF2 key derivation. The AES key is the UTF-8 bytes of the password, and the 16-byte nonce is
 * the first 16 characters of a stored value. encrypt and decrypt only round-trip when both calls
 * see the same password and the same stored value. The session key comes from generateKey, and the
 * one-argument encrypt and its aliases encrypt under it.
 */
package com.zaltelin.centralbank.utils

import Decoder.BASE64Decoder
import Decoder.BASE64Encoder
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Holds no state; every method sits in the companion object and is called on the class.
 */
class EncryptionUtils {
    companion object {
        fun encrypt(data: String, password: String): String {
            var encrypted: String = ""
            try {
                var key: String = password
                // The password bytes are the raw AES key, so they must be 16, 24 or 32 bytes long
                // or init fails; a 16-character key from generateKey gives AES-128.
                val dataBytes = key.toByteArray(Charset.forName("UTF-8"))

                val secretKey = SecretKeySpec(dataBytes, "AES")

                //encrypting
                var cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // the IV is the first 16 characters of the stored value
                key = Utilities.getStoredValue(APP.getAppContext(), "").substring(0, 16)
                // substring throws if the stored value is shorter than 16 characters, and the 128
                // here is the GCM tag length in bits.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey,
                    GCMParameterSpec(128, key.toByteArray(Charsets.UTF_8)))
                // GCM output is the plaintext plus a 16-byte tag; for example, 5 bytes of data
                // give 21 bytes, which Base64 turns into 28 characters.
                var cipherText = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
                encrypted = BASE64Encoder().encode(cipherText)
                // Removing CR and LF keeps the Base64 result on one line even if the encoder
                // wrapped it.
                encrypted = encrypted.replace(Regex("\\r"), "")
                encrypted = encrypted.replace(Regex("\\n"), "")
            } catch (e: Exception) {
                // Any failure, such as a bad key length or a short stored value, is rethrown
                // unchecked, while decrypt returns null instead.
                throw RuntimeException(e)
            }
            return encrypted
        }

        // decryption
        fun decrypt(value: String?, password: String): String? {
            try {
                var dataBytes = password.toByteArray(Charset.forName("UTF-8"))
                val secretKey = SecretKeySpec(dataBytes, "AES")
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                var key = Utilities.getStoredValue(APP.getAppContext(), "").substring(0, 16)

                cipher.init(Cipher.DECRYPT_MODE, secretKey,
                    GCMParameterSpec(128, key.toByteArray(Charsets.UTF_8)))
                // A wrong key, a different nonce or altered ciphertext fails the tag check here;
                // the exception is caught and the method returns null.
                val cipherText = cipher.doFinal(BASE64Decoder().decodeBuffer(value))
                return String(cipherText, Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        fun canDecrypt(value: String?, password: String): Boolean {
            var cipherText: ByteArray? = null
            var bResponse = false
            try {
                // The result can be true only for a non-empty value that also decrypts with a
                // valid tag; any exception leaves it false.
                val isPresent = value != null && "" != value
                var dataBytes = password.toByteArray(Charset.forName("UTF-8"))
                val secretKey = SecretKeySpec(dataBytes, "AES")
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                var key = Utilities.getStoredValue(APP.getAppContext(), "").substring(0, 16)

                cipher.init(Cipher.DECRYPT_MODE, secretKey,
                    GCMParameterSpec(128, key.toByteArray(Charsets.UTF_8)))
                cipherText = cipher.doFinal(BASE64Decoder().decodeBuffer(value))
                // The decoded text is discarded; only reaching this line without an exception
                // matters.
                String(cipherText, Charsets.UTF_8)
                bResponse = isPresent
            } catch (e: Exception) {
                Utilities
                try {
                    e.printStackTrace()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            return bResponse
        }

        fun sha512Hex(input: String): String {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-512")
                val digest = messageDigest.digest(input.toByteArray(Charsets.UTF_8))
                // The signum 1 makes the digest read as positive, and toString drops leading
                // zeros; a digest starting with byte 0x0a gives 127 digits, which the loop pads
                // back to 128.
                var hashText = BigInteger(1, digest).toString(16)
                while (hashText.length < 128) {
                    hashText = "0" + hashText
                }
                return hashText
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }

        /**
         * The key of the request envelope (data1/data2) and of the credential fields: made from
         * the request key and the device id, so the middleware derives it from what it knows of
         * the customer's device.
         */
        fun sessionKey(): String =
            generateKey(Constants.getRequestKey(), DeviceInfo.getDeviceId(APP.getInstanceOrThrow()))!!

        /** A credential (MPIN, TPIN) for the middleware, under the envelope key. */
        fun encrypt(data: String?): String = encrypt(data ?: "", sessionKey())

        /**
         * These three use the session key, while the four below encrypt under a key the caller
         * supplies.
         */
        fun encryptCredential(data: String?): String = encrypt(data)
        fun encryptCredData(data: String?): String = encrypt(data)
        fun encryptTpin(data: String?): String = encrypt(data)

        fun encryptWithKey(data: String, password: String): String = encrypt(data, password)
        fun signRequest(data: String, password: String): String = encrypt(data, password)
        fun encryptUniqueId(data: String, password: String): String = encrypt(data, password)
        fun encryptRequestId(data: String, password: String): String = encrypt(data, password)

        /**
         * Both are plain aliases of generateKey.
         */
        fun genKey(password: String, salt: String): String? = generateKey(password, salt)
        fun deriveKey(password: String, salt: String): String? = generateKey(password, salt)

        /**
         * Same check as canDecrypt under another name.
         */
        fun isEncrypted(value: String?, password: String): Boolean = canDecrypt(value, password)

        /** SHA-256 of the text as 64 lower-case hex digits (a PIN's hash seeds the session key). */
        fun getHash(text: String): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            // %064x pads with leading zeros, so the hex string always has 64 digits for the
            // 32-byte digest.
            return String.format("%064x", BigInteger(1, digest))
        }

        fun generateKey(password: String, salt: String): String? {
            val passwordChars = password.toCharArray()
            val saltBytes = salt.toByteArray(Charsets.UTF_8)
            // The spec asks for 100 iterations and 128 bits (16 bytes) of output; 16 bytes encode
            // to 24 Base64 characters, and the first 16 of them become the key.
            val spec = PBEKeySpec(passwordChars, saltBytes, 100, 128)
            try {
                val key: Key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec)
                val encodedKey = BASE64Encoder().encode(key.encoded)
                return encodedKey!!.substring(0, 16)
            } catch (e: InvalidKeySpecException) {
                Utilities.printLog("Error in generating key -", e.toString())
            } catch (e: NoSuchAlgorithmException) {
                Utilities.printLog("Error in generating key -", e.toString())
            }
            // Reached only after a logged failure; sessionKey's !! turns this null into an
            // exception.
            return null
        }
    }
}
