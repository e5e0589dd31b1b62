/*
 * Captures an API client, a request, a callback and a loader flag. When run, it passes all of them
 * to the client's delete method, so the call can be made later by whoever holds this listener.
 */
package app.ui;

public final class RequestTask implements NoConnectionListener {
    public final ApiClient api;
    public final ApiRequest request;
    public final ApiCallback callback;
    public final boolean showLoader;

    public RequestTask(ApiClient apiClient, ApiRequest apiRequest, ApiCallback apiCallback, boolean showLoader) {
        this.api = apiClient;
        this.request = apiRequest;
        this.callback = apiCallback;
        this.showLoader = showLoader;
    }

    @Override
    public final void run() {
        this.api.delete(this.request, this.callback, this.showLoader);
    }
}
