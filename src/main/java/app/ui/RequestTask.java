package app.ui;

/**
 * Holds api.delete's arguments until run; nothing is sent at construction.
 */
public final class RequestTask implements NoConnectionListener {
    public final ApiClient api;
    public final ApiRequest request;
    public final ApiCallback callback;
    public final boolean cancelable;

    public RequestTask(ApiClient apiClient, ApiRequest apiRequest, ApiCallback apiCallback, boolean z) {
        this.api = apiClient;
        this.request = apiRequest;
        this.callback = apiCallback;
        this.cancelable = z;
    }

    @Override
    public final void run() {
        this.api.delete(this.request, this.callback, this.cancelable);
    }
}
