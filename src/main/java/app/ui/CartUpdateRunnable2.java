/*
 * Bundles a client, a cart update request and its response callback. Each call to run passes that
 * same request and callback to the client's updateCart, so the update can be repeated by whoever
 * holds this object.
 */
package app.ui;

import com.talletor.merchandise.models.CartUpdateRequest;

public final class CartUpdateRunnable2 implements NoConnectionListener {
    public final ApiClient presenter;
    public final CartUpdateRequest request;
    public final CartResponseCallback callback;

    public CartUpdateRunnable2(ApiClient apiClient, CartUpdateRequest cartUpdateRequest, CartResponseCallback cartResponseCallback) {
        this.presenter = apiClient;
        this.request = cartUpdateRequest;
        this.callback = cartResponseCallback;
    }

    @Override public final void run() {
        this.presenter.updateCart(this.request, this.callback);
    }
}
