/*
 * Sends one JSON request once headers arrive through deliver. Non-empty headers are set on the
 * client's stored request, and the service's deleteJson call is built from that request's URL and
 * headers. The call is then queued asynchronously with an ApiCallback2 that carries the client,
 * its request and the caller's callback.
 */
package app.ui;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;

public final class ApiRequestRunner implements ResultCallback2 {

    public final ApiRequest request;
    public final Gson gson;
    public final ApiCallback callback;
    public final ApiClient2 requestHolder;

    public ApiRequestRunner(ApiClient2 requestHolder, Gson gson, ApiRequest request, ApiCallback callback) {
        this.requestHolder = requestHolder;
        this.gson = gson;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void deliver(HashMap headers) {
        ApiClient2 client = requestHolder;

        // Null or empty headers leave the stored request's current headers as they are.
        if (headers != null && !headers.isEmpty()) {
            client.request.setHeaders(headers);
        }

        Call<JsonElement> jsonElementCall = client.service.deleteJson(
                client.request.getUrl(),
                client.request.getHeaders()
        );

        // The object logged is this runner's request field, a separate reference from
        // client.request, which is what is actually sent.
        NetworkUtils.logMessage(Log.VERBOSE, String.valueOf(gson.toJson(request)));

        jsonElementCall.enqueue(new ApiCallback2(client, client.request, callback));
    }
}
