/*
 * Applies a cart to the shopping cart fragment, reached through the listener's adapter, when the
 * cancel outcome fires. The select outcome does nothing.
 */
package app.ui;

import android.view.View;

import com.talletor.common.model.ApplicationDataManager;
import com.talletor.merchandise.models.CartModel;

public final class CartUpdateCallback implements StringCallback {
    public CartUpdateCallback(CartCountListener cartCountListener, CartModel cartModel) {
        holder = cartCountListener;
        cart = cartModel;
    }

    public final CartModel cart;
    public final CartCountListener holder;

    @Override
    public final void onCancel() {
        ShoppingCartFragment fragment = holder.adapter.listener;
        CartModel cartModel = cart;

        // An empty cart leaves the details and checkout sections as they were. A cart with
        // products shows both sections and runs the contact, address and terms setup.
        if (cartModel.getCartProducts().size() != 0) {
            fragment.binding.layoutCartDetails.setVisibility(View.VISIBLE);
            fragment.binding.layoutCheckout.setVisibility(View.VISIBLE);
            fragment.email = ApplicationDataManager.getInstance().getApplicationData().getEmailId();
            fragment.mobileNumber = ApplicationDataManager.getInstance().getApplicationData().getMobileNumber();
            fragment.updateContactVisibility();
            fragment.fetchAddresses();
            fragment.setupTermsText();
            // Clearing first stops earlier entries from staying in the list next to the cart's
            // products.
            fragment.saveForLaterProducts.clear();
            fragment.saveForLaterProducts.addAll(cartModel.getCartProducts());
        }
        // These two calls run even for an empty cart, so the lists and the adapter are redrawn on
        // every cancel.
        fragment.refreshCartLists();
        fragment.saveForLaterAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSelect(String value) {
    }
}
