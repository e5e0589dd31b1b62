/*
 * Computes the authentication headers for one Request. The constructor fixes the full URL, a JSON
 * body for methods other than GET and DELETE, a timestamp in seconds and a nonce. buildHeaders
 * then builds a pipe-separated signing string from these, signs it with HMAC-SHA256 and returns
 * the results merged into a copy of the caller's headers. One instance keeps one nonce and
 * timestamp, so repeated buildHeaders calls reuse them.
 */
package com.pelrolia.cboi.networking.request;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.networking.interfaces.NetworkConstants;
import com.pelrolia.cboi.networking.tokenoperation.TokenOperator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestHeaders {
    /**
     * Set once by the constructor and read by buildHeaders; requestBody stays null for GET and
     * DELETE, which selects the signing string without a digest.
     */
    public String fullUrl,nonce,timestamp,method, requestBody;
    public TokenOperator tokenOperator;
    public Request request;
    public RequestHeaders(Request request, Context context) {
        this.request = request;
        // Example: base "/api/" and url " users " give "/api/users"; this exact string is what
        // gets URL-encoded into the signature.
        this.fullUrl = request.getBaseUrl().trim().concat(request.getUrl().trim());
        // Serializer for the request body, with null values included
        Excluder excluder = Excluder.DEFAULT.d();
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        // Both source lists start empty, so no custom type adapters are passed in and the
        // reversals act on empty lists.
        ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        Gson gson = new Gson(excluder, FieldNamingPolicy.IDENTITY, new HashMap<>(), true, false, false, true, false,
                false, false, LongSerializationPolicy.DEFAULT, null, 2, 2, factories, hierarchyFactories, allFactories);
        if(!request.getRequestMethod().equalsIgnoreCase("GET") && !request.getRequestMethod().equalsIgnoreCase("DELETE")){
            requestBody = String.valueOf(gson.toJson(request));
        }
        method = request.getRequestMethod();
        tokenOperator = new TokenOperator(context);
        // Seconds since the epoch as decimal text; the integer division drops the milliseconds.
        timestamp = ""+Calendar.getInstance().getTimeInMillis() / 1000;
        SecureRandom rnd = new SecureRandom();
        // Text made of the product of a random int and 100000000, evaluated as int, followed
        // directly by the current time in milliseconds; it may begin with a minus sign.
        nonce = rnd.nextInt() * 100000000+""+Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Returns a copy of headers, or a new map when headers is null, with the signing headers
     * added; same-named entries are overwritten and the caller's map is left unchanged.
     */
    public HashMap<String, String> buildHeaders( HashMap<String, String> headers ){
        HashMap<String, String> tempMap;
        if(headers != null) {
            tempMap = new HashMap<String, String>( headers );
        } else {
            tempMap = new HashMap<String, String>();
        }
        byte[] keyByte = FcmExecutors.H(ApiConfiguration.secretKey);
        String toFormatString = null;
        // Without a body the signing string is clientId|method|encodedUrl|nonce|timestamp| with a
        // trailing pipe.
        if(requestBody == null) {
            String encodedUrl = "";
            try {
                // The percent-encoded URL is lower-cased, e.g. "/Api/Users" becomes
                // "%2fapi%2fusers"; if encoding throws, the field stays empty.
                encodedUrl = URLEncoder.encode( fullUrl, "utf-8" ).toLowerCase();
            } catch (UnsupportedEncodingException e) {
            }
            toFormatString = ApiConfiguration.clientId+"|" +
                    ""+method+"|" +
                    ""+ encodedUrl +"|"+
                    ""+ nonce +"|"+
                    ""+ timestamp +"|";
        } else {
            try {
                String encodedUrl = "";
                try {
                    encodedUrl = URLEncoder.encode( fullUrl, "utf-8" ).toLowerCase();
                } catch (UnsupportedEncodingException e) {
                }
                // With a body the sixth field is the Base64 SHA-256 digest of the JSON read as
                // US-ASCII bytes; characters outside ASCII are replaced by the charset's
                // substitute byte before hashing.
                byte[] rawContent = MessageDigest.getInstance("SHA-256").digest(requestBody.getBytes(Charset.forName("US-ASCII")));
                String rawContentStr = Base64.encodeToString(rawContent, Base64.NO_WRAP);
                toFormatString = ApiConfiguration.clientId+"|" +
                ""+method+"|" +
                        ""+ encodedUrl +"|"+
                        ""+ nonce +"|"+
                        ""+ timestamp +"|"+
                        ""+ rawContentStr;
            }catch (NoSuchAlgorithmException e){
            }
            FcmExecutors.r(NetworkConstants.LOG_LEVEL_RAW_CONTENT, "KK", "Raw Content: "+toFormatString );

        }

        byte[] encodedString = FcmExecutors.H(toFormatString);
        FcmExecutors.r(NetworkConstants.LOG_LEVEL_ENCODED_STRING, "KK",  "Encoded String: "+encodedString );
        String base64Signature = null;
        try {
            // If getting, initialising or running the MAC throws, base64Signature stays null and
            // the header carries the text "null" in its place.
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec hmacKeySpec = new SecretKeySpec(keyByte, "HmacSHA256");

            sha256_HMAC.init(hmacKeySpec);
            byte[] signature = sha256_HMAC.doFinal(encodedString);
            base64Signature = Base64.encodeToString(signature, Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
        } catch (IllegalArgumentException e) {
        }
        // Example: prefix P, signature S, nonce N and time T give "P:S:N:T".
        StringBuilder sign = new StringBuilder();
        sign.append(ApiConfiguration.signAuthPrefix).append(":");
        sign.append(base64Signature).append(":");
        sign.append(nonce).append(":");
        sign.append(timestamp);

        tempMap.put("sign_auth", sign.toString());
        tempMap.put("client_id", ApiConfiguration.clientId);
        // Sent beside the signature and must be the same values that went into it.
        tempMap.put("nounce", nonce);
        tempMap.put("timestamp", timestamp);
        tempMap.put("ProgramID", ApiConfiguration.programId +"");
        tempMap.put("HttpMethod", request.getRequestMethod());
        // The bearer token is added only when TokenOperator reports one; requests without it still
        // carry the signing headers.
        if(tokenOperator.hasToken()){
            tempMap.put("Authorization", "Bearer "+tokenOperator.getToken());
        }
        return tempMap;
    }
}
