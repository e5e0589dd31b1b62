/*
 * Sends an ApiClient2's pending request once headers are ready. deliver can replace the request's
 * headers, then serializes the request to JSON with Gson and encrypts it with AES-GCM under the
 * configured key. It posts the result to the request's URL, and the asynchronous reply goes to
 * ApiCallback2 along with the caller's callback.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;

public final class SignedRequestExecutor implements ResultCallback2 {
    public final ApiClient2 requestHolder;
    public final Gson gson;
    public final ApiRequest apiRequest;
    public final ApiCallback callback;

    public SignedRequestExecutor(ApiClient2 requestHolder, Gson gson, ApiRequest apiRequest, ApiCallback callback) {
        this.requestHolder = requestHolder;
        this.gson = gson;
        this.apiRequest = apiRequest;
        this.callback = callback;
    }

    @Override
    public void deliver(HashMap headers) {
        final ApiClient2 holder = requestHolder;
        // A null or empty map keeps the headers already on the request.
        if (headers != null && !headers.isEmpty()) {
            (requestHolder.request).setHeaders(headers);
        }
        ApiRequest request = requestHolder.request;
        // The whole request object is serialized, then encrypted with the key string converted to
        // UTF-8 bytes.
        String encryptedRequest = AesGcmCrypto.encryptGcm(gson.toJsonTree(request).toString(), NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey));
        NetworkUtils.logMessage(2, String.valueOf((requestHolder.request).getUrl()));
        // The headers are sent separately from the encrypted body, using the request's current
        // headers after any replacement above.
        Call<JsonElement> call = (requestHolder.service).postJson((requestHolder.request).getUrl(), (requestHolder.request).getHeaders(), encryptedRequest);
        final ApiRequest request1 = requestHolder.request;

        // enqueue returns at once; Retrofit delivers the response or failure to ApiCallback2
        // later.
        call.enqueue(new ApiCallback2(holder, request1, callback));
    }
}
