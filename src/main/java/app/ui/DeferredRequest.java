/*
 * Captures one ApiClient call so it can run later. run() passes the stored request, callback and
 * progress flag unchanged to the owning client's get method.
 */
package app.ui;

public final class DeferredRequest implements VoidCallback {
    public final ApiRequest request;
    public final ApiCallback callback;
    public final boolean showProgress;

    public DeferredRequest(ApiClient apiClient, ApiRequest apiRequest, ApiCallback apiCallback, boolean showProgress) {
        this.owner = apiClient;
        this.request = apiRequest;
        this.callback = apiCallback;
        this.showProgress = showProgress;
    }

    public final ApiClient owner;

    @Override
    public final void run() {
        this.owner.get(this.request, this.callback, this.showProgress);
    }
}
