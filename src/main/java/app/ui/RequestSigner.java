/*
 * Produces the signing headers for one API request. The constructor fixes everything that is
 * signed: the full URL, the method, a JSON body for methods other than GET and DELETE, a timestamp
 * in seconds and a nonce. Every signHeaders call on one instance therefore reuses the same nonce
 * and timestamp. signHeaders joins these into a pipe-separated string, signs it with HMAC-SHA256
 * under the client secret, and adds the result plus identifying and session headers to a copy of
 * the given map.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {

    public final String method;
    public final String url;
    public final String timestamp;
    public final String nonce;
    public String body;
    public final ApiRequest request;
    public final SessionTokenHolder session;

    public RequestSigner(ApiRequest request, AppCompatActivity activity) {
        this.request = request;
        // Both parts are trimmed before joining, so stray spaces in the base URL or path do not
        // change the signed URL.
        this.url = request.getBaseUrl().trim().concat(request.getUrl().trim());

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        // GET and DELETE leave body null, which selects the branch in signHeaders with no body
        // hash.
        if (!request.getRequestMethod().equalsIgnoreCase("GET") && !request.getRequestMethod().equalsIgnoreCase("DELETE")) {
            // Gson includes only @Expose fields and writes null fields explicitly, so every
            // exposed key appears in the hashed JSON whatever its value.
            body = String.valueOf(gson.toJsonTree(request));
        }
        this.method = request.getRequestMethod();
        this.session = new SessionTokenHolder(activity);
        // Milliseconds are divided by 1000 with integer division; for example, 12345678 ms gives
        // "12345".
        timestamp = "" + Calendar.getInstance().getTimeInMillis() / 1000;
        // The leading "" makes both + operators string concatenations. The nonce is therefore the
        // random product's digits followed by the millisecond time, not their sum.
        nonce = "" + (new SecureRandom()).nextInt() * 100000000 + Calendar.getInstance().getTimeInMillis();
    }

    public final HashMap signHeaders(HashMap headers) {
        HashMap fixedMap;
        if (headers == null) {
            fixedMap = new HashMap();
        } else {
            // Working on a copy leaves the caller's map unmodified; a null input starts from an
            // empty map.
            fixedMap = new HashMap(headers);
        }

        byte[] keyBytes = NetworkUtils.toUtf8Bytes(AppConfig.clientSecret);
        String url = this.url;
        String signature = null;
        String method = this.method;
        String payload = this.body;
        String nonce = this.nonce;
        String timestamp = this.timestamp;

        // Signed content: clientId|method|encodedUrl|nonce|timestamp|[base64 SHA-256 of body]
        String msg = null;
        if (payload != null) {
            msg = null;
            try {
                MessageDigest hashProvider = MessageDigest.getInstance("SHA-256");
                byte[] digest = hashProvider.digest(payload.getBytes(Charset.forName("US-ASCII")));
                String hashPayload = Base64.encodeToString(digest, Base64.NO_WRAP);
                StringBuilder rawContentBuilder = new StringBuilder();
                rawContentBuilder.append(AppConfig.clientId).append("|").append(method).append("|");
                String encodedUrl = "";
                try {
                    encodedUrl = URLEncoder.encode(url, "utf-8").toLowerCase();
                } catch (UnsupportedEncodingException e) {
                }
                rawContentBuilder.append(encodedUrl).append("|").append(nonce).append("|").append(timestamp).append("|").append(hashPayload);
                msg = rawContentBuilder.toString();
            } catch (NoSuchAlgorithmException e) {
            }
            NetworkUtils.logMessage(2, "Raw Content: " + msg);
        } else {
            StringBuilder rawContentBuilder = new StringBuilder();
            rawContentBuilder.append(AppConfig.clientId).append("|").append(method).append("|");
            String encodedUrl = "";
            try {
                encodedUrl = URLEncoder.encode(url, "utf-8").toLowerCase();
            } catch (UnsupportedEncodingException e) {
            }
            // Without a body, the string still ends with a trailing "|" where the hash would go.
            rawContentBuilder.append(encodedUrl).append("|").append(nonce).append("|").append(timestamp).append("|");
            msg = rawContentBuilder.toString();
        }
        byte[] utf8 = NetworkUtils.toUtf8Bytes(msg);
        NetworkUtils.logMessage(5, "Encoded String: " + utf8);
        try {
            Mac hmacProvider = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA256");
            hmacProvider.init(secretKey);
            byte[] digest = hmacProvider.doFinal(utf8);
            String generatedSignature = Base64.encodeToString(digest, Base64.NO_WRAP);
            signature = generatedSignature;
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException e) {
        }

        StringBuilder authorizationBuilder = new StringBuilder();
        // The value is the client key, signature, nonce and timestamp joined by colons.
        authorizationBuilder.append(AppConfig.clientKey).append(":").append(signature).append(":").append(nonce).append(":").append(timestamp);
        String authorizationToken = authorizationBuilder.toString();

        fixedMap.put("sign_auth", authorizationToken);
        fixedMap.put("client_id", AppConfig.clientId);
        fixedMap.put("nounce", nonce);
        fixedMap.put("timestamp", timestamp);
        fixedMap.put("ProgramID", "" + AppConfig.programId);
        fixedMap.put("ApplicationId", AppConfig.applicationId);
        fixedMap.put("HttpMethod", request.getRequestMethod());


        // The bearer token is added only when the session holds a non-empty one; otherwise the
        // request is signed without it.
        if (!TextUtils.isEmpty(session.getAuthToken()))
            fixedMap.put("Authorization", "Bearer " + session.getAuthToken());

        return fixedMap;
    }
}
