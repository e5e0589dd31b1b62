/*
 * Handles a tap on a cart item's wishlist control. It hides the checkbox, shows a progress
 * indicator, and asks a new WishListManager to remove the product at this listener's position,
 * with a WishlistRemoveListener receiving the result.
 */
package app.ui;

import android.view.View;

import com.talletor.merchandise.models.CartProduct;

public final class CartRemoveClickListener implements View.OnClickListener
{
    public final ItemViewHolder3 item;
    public final int position;
    public final CartProductAdapter host;

    public CartRemoveClickListener(CartProductAdapter host, ItemViewHolder3 item, int position)
    {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        item.binding.wishListCheckBox.setVisibility(View.GONE);
        item.binding.wishListProgress.setVisibility(View.VISIBLE);
        WishlistRemoveListener removeListener = new WishlistRemoveListener(CartRemoveClickListener.this);
        WishListManager wishListManager = new WishListManager();
        wishListManager.callback = removeListener;
        // The position is fixed when the listener is built, so at tap time it must still index the
        // same CartProduct in host.items.
        wishListManager.removeFromWishList(host.activity, ((CartProduct) host.items.get(position)).getId());
    }
}
