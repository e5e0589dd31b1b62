/*
 * Defers one ApiClient fetch: each call to run hands the request and the token manager stored at
 * construction to fetch.
 */
package app.ui;

public final class RequestTask2 implements VoidCallback {
    public final ApiClient manager;
    public final ApiRequest request;
    public final TokenManager callback;

    @Override
    public final void run() {
        this.manager.fetch(this.request, this.callback);
    }

    public RequestTask2(ApiClient apiClient, ApiRequest apiRequest, TokenManager tokenManager) {
        this.manager = apiClient;
        this.request = apiRequest;
        this.callback = tokenManager;
    }
}
