/*
 * Builds a Retrofit PostService over an OkHttp client and produces signed request headers. Each
 * construction renews the static nonce and timestamp that signRequest reads, so every caller signs
 * with the values from the most recent construction. signRequest joins client id, device id,
 * encoded user identifier, nonce, timestamp and an optional hashed secret with "|", computes an
 * HMAC-SHA256 of that text keyed by AppConfig.clientSecret, and puts the Base64 result with nonce
 * and timestamp into the sign_auth header. userIdentifier must be non-null before signing, as
 * URLEncoder.encode rejects null.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient3 {

    public static final Object lock = new Object();

    public static ApiClient3 instance;

    public PostService apiService;

    public static String userIdentifier;
    public static String clientSecret;
    public static String nonce;
    public static String timestamp;
    public static String deviceId;
    public ProgressBarHelper service;

    /**
     * Builds the retrofit service for the base url and creates a fresh nonce and timestamp.
     *
     * @param baseUrl - nothing is set up when it is empty
     */
    public ApiClient3(String baseUrl) {
        // A null or empty base URL returns early, leaving apiService null and the earlier nonce
        // and timestamp unchanged.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Gson gson = new GsonBuilder().create();

        OkHttpClient client;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);

        try {
            OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
            // Connect, write and read each time out after 80 seconds, and every request passes
            // through EncryptionInterceptor2.
            okClientBuilder.connectTimeout(80L, TimeUnit.SECONDS);
            okClientBuilder.writeTimeout(80L, TimeUnit.SECONDS);
            okClientBuilder.readTimeout(80L, TimeUnit.SECONDS);
            EncryptionInterceptor2 encryptionInterceptor = new EncryptionInterceptor2();
            okClientBuilder.addInterceptor(encryptionInterceptor);
            client = okClientBuilder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        builder.client(client);
        // Scalars is registered first so String and primitive bodies are converted as plain text;
        // all other types fall through to Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        apiService = builder.build().create(PostService.class);

        nonce = "" + new SecureRandom().nextInt() * 100000000 + Calendar.getInstance().getTimeInMillis();
        // The timestamp is in whole seconds, e.g. 12,345 ms becomes "12".
        timestamp = "" + Calendar.getInstance().getTimeInMillis() / 1000;
    }

    /**
     * Adds the signed auth value and the program id to the given headers.
     *
     * @param headers - headers to extend; a new map is used when null or empty.
     */
    public static HashMap signRequest(HashMap headers) {
        // A non-empty map is changed in place and returned; a null or empty one is replaced by a
        // new map.
        if (headers == null || headers.isEmpty()) {
            headers = new HashMap();
        }
        byte[] clientKeyByteArray = NetworkUtils.toUtf8Bytes(AppConfig.clientSecret);

        byte[] encodedBytes = null;
        String rawContent;
        String token = null;
        String encodedUserIdentifier = "";
        // With the static clientSecret set, its SHA-256 digest in Base64 becomes the sixth field;
        // without it the text ends in a bare "|" and that field is empty.
        if (clientSecret != null) {
            rawContent = null;
            try {
                try {
                    // The identifier is URL-encoded and then lowercased, so "A@B" becomes "a%40b";
                    // uppercase percent escapes become lowercase as well.
                    encodedUserIdentifier = URLEncoder.encode(userIdentifier, "utf-8").toLowerCase();
                } catch (UnsupportedEncodingException e) {
                }
                byte[] secret = MessageDigest.getInstance("SHA-256").digest(clientSecret.getBytes(Charset.forName("US-ASCII")));

                String hashedOAuthToken = Base64.encodeToString(secret, Base64.NO_WRAP);
                rawContent = AppConfig.clientId + "|" + deviceId + "|" + encodedUserIdentifier + "|" +ApiClient3.nonce+"|"+ timestamp +"|" + hashedOAuthToken;
            } catch (NoSuchAlgorithmException e) {
            }

        } else {
            try {
                encodedUserIdentifier = URLEncoder.encode(userIdentifier, "utf-8").toLowerCase();
            } catch (UnsupportedEncodingException e) {
            }
            rawContent = AppConfig.clientId + "|" + deviceId + "|" + encodedUserIdentifier + "|" +ApiClient3.nonce+ "|" + timestamp +"|";
        }
        encodedBytes = NetworkUtils.toUtf8Bytes(rawContent);
        NetworkUtils.logMessage(5,"Encoded String: " + encodedBytes);
        // Crypto
        try {

            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(clientKeyByteArray,
                    "HmacSHA256"));
            byte[] rawHmac = mac.doFinal(encodedBytes);
            token = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
        } catch (IllegalArgumentException e) {
        }
        // Header format is clientKey:token:nonce:timestamp; ProgramID is added beside it, and both
        // overwrite any existing entries with the same keys.
        String sign_auth = AppConfig.clientKey.concat(":" + token).concat(":" + ApiClient3.nonce).concat(":" + timestamp);
        headers.put("sign_auth", sign_auth);
        headers.put("ProgramID", AppConfig.programId);
        return headers;
    }
}
