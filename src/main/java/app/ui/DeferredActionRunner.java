/*
 * Holds one API request, its callback and its override flag so the call can be replayed later;
 * run, invoked through the no-connection listener, passes all three unchanged to the client's
 * request method.
 */
package app.ui;

public final class DeferredActionRunner implements NoConnectionListener {
	private final ApiClient handler;
	private final ApiRequest first;
	private final ApiCallback second;
	private final boolean shouldOverride;

	public DeferredActionRunner(ApiClient handler, ApiRequest request, ApiCallback responseListener, boolean shouldOverride) {
		this.handler = handler;
		this.first = request;
		this.second = responseListener;
		this.shouldOverride = shouldOverride;
	}

	@Override
	public void run() {
		handler.request(first, second, shouldOverride);
	}
}
