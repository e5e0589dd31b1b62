/*
 * Encrypts and decrypts the strings in network payloads with a javax.crypto Cipher. The key comes
 * from the native method, then is Base64-decoded and turned into bytes. The IV, key algorithm,
 * transformation and charset all come from string resources, so both methods read the static
 * appContext and must run after it is set. Ciphertext travels as Base64 with no line wraps, and
 * any failure is rethrown as IllegalStateException.
 */
package hostapp.fisdom.com.fisdomsdk.utils;

import android.util.Base64;

import hostapp.fisdom.com.fisdomsdk.FisdomSdk;
import hostapp.fisdom.com.fisdomsdk.R;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {

    static {
        // Runs once, on first use of the class; if the library can't be loaded, class
        // initialisation fails.
        System.loadLibrary("keys");
    }

    public static native String getAESKey();

    public static String encrypt(String clearText) {
        try {
            String app_key = getAESKey();
            String base64EncodedKey = new String(Base64.decode(app_key, Base64.DEFAULT));
            IvParameterSpec iv = new IvParameterSpec(FisdomSdk.appContext.getString(R.string.fisdom_next).getBytes(FisdomSdk.appContext.getString(R.string.fisdom_encoding_type)));
            SecretKeySpec skeySpec = new SecretKeySpec(base64EncodedKey.getBytes(FisdomSdk.appContext.getString(R.string.fisdom_encoding_type)), FisdomSdk.appContext.getString(R.string.fisdom_text_logic));
            Cipher cipher = Cipher.getInstance(FisdomSdk.appContext.getString(R.string.fisdom_transformer));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // clearText is converted with the platform default charset, while the key and IV use
            // the resource charset.
            byte[] encrypted = cipher.doFinal((clearText).getBytes());
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String cipherText) {
        try {
            String base64EncodedKey = new String(Base64.decode(getAESKey(), Base64.DEFAULT));
            IvParameterSpec iv = new IvParameterSpec(FisdomSdk.appContext.getString(R.string.fisdom_next).getBytes(FisdomSdk.appContext.getString(R.string.fisdom_encoding_type)));
            SecretKeySpec skeySpec = new SecretKeySpec(base64EncodedKey.getBytes(FisdomSdk.appContext.getString(R.string.fisdom_encoding_type)), FisdomSdk.appContext.getString(R.string.fisdom_text_logic));
            Cipher cipher = Cipher.getInstance(FisdomSdk.appContext.getString(R.string.fisdom_transformer));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] decrypted = cipher.doFinal(Base64.decode(cipherText.getBytes(FisdomSdk.appContext.getString(R.string.fisdom_encoding_type)), Base64.NO_WRAP));
            // Uses the platform default charset, matching how encrypt converts clearText.
            return new String(decrypted);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}
