/*
 * Captures an ApiClient, a request, its callback and a loader flag so a delete call can run later,
 * when run() is invoked.
 */
package app.ui;

public final class DeferredAction2 implements VoidCallback {
  public final ApiClient owner;
  public final ApiRequest request;
  public final ApiCallback callback;
  public final boolean showLoader;

  public DeferredAction2(ApiClient apiClient, ApiRequest request, ApiCallback callback, boolean showLoader) {
    this.owner = apiClient;
    this.request = request;
    this.callback = callback;
    this.showLoader = showLoader;
  }

  @Override
  public final void run() {
    ApiCallback apiCallback = this.callback;
    boolean showLoader = this.showLoader;
    // Each call to run() issues a new delete with the same captured arguments.
    this.owner.delete(this.request, apiCallback, showLoader);
  }
}
