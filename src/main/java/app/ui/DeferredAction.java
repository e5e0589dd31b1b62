/*
 * Stores an ApiClient, a request, its callback and a flag, and hands all of them to
 * apiClient.request only when run() is called, so the call happens wherever and whenever this
 * VoidCallback is run.
 */
package app.ui;

public final class DeferredAction implements VoidCallback {
    public final ApiClient apiClient;
    public final ApiRequest apiRequest;
    public final ApiCallback callback;
    public final boolean flag;

    public DeferredAction(
            ApiClient apiClient,
            ApiRequest apiRequest,
            ApiCallback callback,
            boolean flag
    ) {
        this.apiClient = apiClient;
        this.apiRequest = apiRequest;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void run() {
        apiClient.request(apiRequest, callback, flag);
    }
}
