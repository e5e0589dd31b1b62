/*
 * Packages a cart update as a VoidCallback: the request and response callback are fixed at
 * construction, and run() passes them to ApiClient.updateCart, so each run sends that same
 * request.
 */
package app.ui;

import com.talletor.merchandise.models.CartUpdateRequest;

public final class CartUpdateRunnable implements VoidCallback {
    public final ApiClient repository;
    public final CartUpdateRequest request;
    public final CartResponseCallback callback;

    public CartUpdateRunnable(ApiClient repository, CartUpdateRequest request, CartResponseCallback callback) {
        this.repository = repository;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        repository.updateCart(request, callback);
    }
}
