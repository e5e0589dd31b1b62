/*
 * Replays a GET when invoked as a NoConnectionListener: run() re-sends the stored request through
 * the same ApiClient, with the same callback and retry flag as the first call.
 */
package app.ui;

public final class RetryTask implements NoConnectionListener {
    public final ApiClient caller;
    public final ApiRequest request;
    public final ApiCallback callback;
    public final boolean retryOnFail;

    public RetryTask(ApiClient apiClient, ApiRequest apiRequest, ApiCallback apiCallback, boolean retry) {
        this.caller = apiClient;
        this.request = apiRequest;
        this.callback = apiCallback;
        this.retryOnFail = retry;
    }

    @Override
    public final void run() {
        ApiCallback apiCallback = this.callback;
        boolean retry = this.retryOnFail;
        this.caller.get(this.request, apiCallback, retry);
    }
}
