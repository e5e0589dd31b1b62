/*
 * Runs a GET once the headers are ready. deliver puts the given headers on the client's request,
 * picks the query endpoint when the request has params and the plain endpoint otherwise. It logs
 * this executor's request as JSON, then enqueues the call with an ApiCallback2 that carries the
 * stored callback.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;

public final class RequestExecutor implements ResultCallback2 {
    public final ApiCallback callback;
    public final Gson gson;
    public final ApiRequest request;
    public final ApiClient2 source;

    public RequestExecutor(ApiClient2 client, Gson gson, ApiRequest apiRequest, ApiCallback apiCallback) {
        source = client;
        this.gson = gson;
        request = apiRequest;
        callback = apiCallback;
    }

    @Override
    public final void deliver(HashMap headerMap) {
        Call<JsonElement> call;
        ApiClient2 client = source;
        // A null or empty map keeps the headers already on the request.
        if (headerMap != null && !headerMap.isEmpty()) {
            client.request.setHeaders(headerMap);
        }
        if (client.request.getParams() != null && !client.request.getParams().isEmpty()) {
            call = client.service.getJsonWithQuery(client.request.getUrl(), client.request.getHeaders(), (HashMap<Object, Object>) (HashMap) client.request.getParams());
        } else {
            call = client.service.getJson(client.request.getUrl(), client.request.getHeaders());
        }
        NetworkUtils.logMessage(2, String.valueOf(gson.toJsonTree(request)));
        call.enqueue(new ApiCallback2(client, client.request, callback));
    }
}
