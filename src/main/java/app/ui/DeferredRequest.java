package app.ui;

/**
 * Captures one request so it can be sent later. Each call to run() passes the same request,
 * callback and progress flag to owner.get.
 */
public final class DeferredRequest implements VoidCallback {
    public final ApiRequest presenter;
    public final ApiCallback callback;
    public final boolean showProgress;

    public DeferredRequest(ApiClient apiClient, ApiRequest apiRequest, ApiCallback apiCallback, boolean z) {
        this.owner = apiClient;
        this.presenter = apiRequest;
        this.callback = apiCallback;
        this.showProgress = z;
    }

    public final ApiClient owner;

    @Override
    public final void run() {
        this.owner.get(this.presenter, this.callback, this.showProgress);
    }
}
