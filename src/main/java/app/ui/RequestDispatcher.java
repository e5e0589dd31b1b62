package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

/**
 * Sends the request once headers arrive, choosing the path by method. Any method other than GET,
 * POST, PUT or DELETE sends nothing and never calls back.
 */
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
        // Null or empty headers keep the request's existing headers.
        if (headers != null && !headers.isEmpty()) req.setHeaders(headers);

        if (req.getRequestMethod() == "GET") {
            executor.attachContext(req.getmActivityContext());
            req.setRequestMethod("GET");
            // The headers set above are passed to HeaderBuilder as its base.
            req.setHeaders(new HeaderBuilder(req, req.getmActivityContext()).build(req.getHeaders()));
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            executor.currentRequest = req;
            new RequestTask(req.getmActivityContext(), req, new GetResponseHandler(executor, gson, req, callback)).start();

        } else if (req.getRequestMethod() == "POST") {
            // POST goes through the executor instead of the RequestTask path that the other three
            // methods share.
            executor.post(Boolean.TRUE, req, callback);

        } else if (req.getRequestMethod() == "PUT") {
            executor.attachContext(req.getmActivityContext());
            req.setRequestMethod("PUT");
            req.setHeaders(new HeaderBuilder(req, req.getmActivityContext()).build(req.getHeaders()));
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            executor.currentRequest = req;
            new RequestTask(req.getmActivityContext(), req, new PutResponseHandler(executor, gson, req, callback)).start();

        } else if (req.getRequestMethod() == "DELETE") {
            executor.attachContext(req.getmActivityContext());
            req.setRequestMethod("DELETE");
            req.setHeaders(new HeaderBuilder(req, req.getmActivityContext()).build(req.getHeaders()));
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            executor.currentRequest = req;
            new RequestTask(req.getmActivityContext(), req, new DeleteResponseHandler(executor, gson, req, callback)).start();
        }
    }
}
