/*
 * Receives the headers prepared for an API request and sends the request on according to its
 * method string. POST goes straight to the client's post; GET, PUT and DELETE each show a loader,
 * sign the headers, build a Gson, store the request on the client and start a method-specific
 * sender through TokenManager.ensureToken. A method value matching none of the four branches sends
 * nothing.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

public final class RequestDispatcher implements ResultCallback2 {
    public final ApiClient2 executor;
    public final ApiRequest request;
    public final ApiCallback callback;

    public RequestDispatcher(ApiClient2 executor, ApiRequest request, ApiCallback callback) {
        this.executor = executor;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void deliver(HashMap headers) {
        ApiRequest req = request;
        // Incoming headers replace the request's own only when non-empty, so a null or empty map
        // keeps the existing headers for signing.
        if (headers != null && !headers.isEmpty()) req.setHeaders(headers);

        if (req.getRequestMethod() == "GET") {
            executor.showLoader(req.getmActivityContext());
            req.setRequestMethod("GET");
            // Signing runs after the merge so it receives the final header map, and its result
            // replaces the request's headers.
            req.setHeaders(new RequestSigner(req, req.getmActivityContext()).signHeaders(req.getHeaders()));
            GsonBuilder builder = new GsonBuilder();
            // Only fields annotated with @Expose are serialized, and null fields are written as
            // JSON null instead of being omitted.
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            // The client keeps this request as its current one before the token step starts.
            executor.request = req;
            new TokenManager(req.getmActivityContext(), req, new RequestExecutor(executor, gson, req, callback)).ensureToken();

        } else if (req.getRequestMethod() == "POST") {
            // POST skips the loader, signing and Gson setup here; the client's post receives
            // Boolean.TRUE with the request and callback.
            executor.post(Boolean.TRUE, req, callback);

        } else if (req.getRequestMethod() == "PUT") {
            executor.showLoader(req.getmActivityContext());
            req.setRequestMethod("PUT");
            req.setHeaders(new RequestSigner(req, req.getmActivityContext()).signHeaders(req.getHeaders()));
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            executor.request = req;
            new TokenManager(req.getmActivityContext(), req, new ServiceRequestSender(executor, gson, req, callback)).ensureToken();

        } else if (req.getRequestMethod() == "DELETE") {
            executor.showLoader(req.getmActivityContext());
            req.setRequestMethod("DELETE");
            req.setHeaders(new RequestSigner(req, req.getmActivityContext()).signHeaders(req.getHeaders()));
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            executor.request = req;
            new TokenManager(req.getmActivityContext(), req, new ApiRequestRunner(executor, gson, req, callback)).ensureToken();
        }
    }
}
