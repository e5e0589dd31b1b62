package app.ui;

/**
 * Stores the arguments of a delete call so it can run later. run passes them unchanged to
 * owner.delete.
 */
public final class DeferredAction2 implements VoidCallback {
  public final ApiClient owner;
  public final ApiRequest source;
  public final ApiCallback target;
  public final boolean flag;

  public DeferredAction2(ApiClient apiClient, ApiRequest bool, ApiCallback keys, boolean z) {
    this.owner = apiClient;
    this.source = bool;
    this.target = keys;
    this.flag = z;
  }

  @Override
  public final void run() {
    ApiCallback apiCallback = this.target;
    boolean bool = this.flag;
    this.owner.delete(this.source, apiCallback, bool);
  }
}
