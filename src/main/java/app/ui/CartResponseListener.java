/*
 * Receives a cart request's result: the updated cart, or an error message.
 */
package app.ui;

import com.talletor.merchandise.models.CartModel;

public interface CartResponseListener {

    void setCartCount(CartModel cartModel, boolean fromCallToActionButton);

    void onCartResponseError(String error);
}
