/*
 * Sends an ApiClient2's pending request once headers are available. Non-empty headers replace the
 * request's headers. The request is then serialized to JSON with Gson, encrypted with
 * AesGcmCrypto.encryptGcm using the UTF-8 bytes of AppConfig.encryptionKey, and sent through
 * client.service.putJson. The call is queued asynchronously, and ApiCallback2 gets the client, the
 * request and the response handler.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;

public final class ServiceRequestSender implements ResultCallback2 {

    public final ApiClient2 request;


    public final Gson gson;
    public final ApiRequest requestModel;

    public final ApiCallback responseHandler;
     public ServiceRequestSender(ApiClient2 apiClient2, Gson gson, ApiRequest apiRequest,
                                ApiCallback apiCallback) {
         request = apiClient2;
         this.gson = gson;
         requestModel = apiRequest;
         responseHandler = apiCallback;
     }

    @Override
    public final void deliver(HashMap hashMap) {
        ApiClient2 client = this.request;
        // A null or empty map keeps the headers the request already has.
        if (hashMap != null && !hashMap.isEmpty()) {
            client.request.setHeaders(hashMap);
        }
        ApiRequest request1 = client.request;
        String encrypted = AesGcmCrypto.encryptGcm(gson.toJsonTree(request1).toString(),
                NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey));
        NetworkUtils.logMessage(2,String.valueOf(client.request.getUrl()));
        Call<JsonElement> apiResponse =
                client.service.putJson(client.request.getUrl(),
                        client.request.getHeaders(),encrypted);
        ApiRequest request2 = client.request;
        apiResponse.enqueue(new ApiCallback2(client,request2, responseHandler));

    }
}
