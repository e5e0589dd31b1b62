/*
 * Handles the reply to adding a CartAdapter row's product to the cart. Errors are ignored. A
 * successful add removes the product at the stored position from the wishlist, through a
 * WishListManager whose CartUpdateCallback also holds the returned CartModel.
 */
package app.ui;

import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;

public final class CartCountListener implements CartResponseListener {
    public final CartAdapter adapter;
    /**
     * Index captured at construction; if the adapter's items change before the reply, it may point
     * at a different product or past the end.
     */
    public final int position;

    public CartCountListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCartResponseError(String message) {

    }

    @Override
    public void setCartCount(CartModel cartModel, boolean value) {
        // here cart is successfully added
        // now remove its corresponding product from the wishlist
        WishListManager manager = new WishListManager();
        manager.callback = new CartUpdateCallback(this, cartModel);
        manager.removeFromWishList(adapter.activity, ((CartProduct) adapter.items.get(position)).getId());
    }
}
