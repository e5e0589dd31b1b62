/*
 * Toggles a product's wishlist state on click. When Utils reports the product as wishlisted, a new
 * WishListManager is asked to remove it; otherwise a new manager is asked to add it. Each path
 * sets a callback holding this listener on the manager before the call.
 */
package app.ui;

import android.view.View;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.ProductDetailsModel;

public final class WishListToggleClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;
    public final ProductDetailsModel product;

    public WishListToggleClickListener(ProductDetailFragment fragment, ProductDetailsModel product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        ProductDetailFragment f = fragment;
        ProductDetailsModel p = product;
        f.binding.wishListProgress.setVisibility(View.GONE);
        f.binding.wishListIcon.setVisibility(View.VISIBLE);

        if (Utils.isMerchandiseWishListed(p.getId())) {
            WishlistRemoveCallback callback = new WishlistRemoveCallback(this);
            WishListManager mgr = new WishListManager();
            mgr.callback = callback;
            // Removal takes the wishlist entry id that Utils maps from the product id, while
            // adding takes the product id itself.
            mgr.removeFromWishList(f.getActivity(), Utils.getMerchandiseWishListedId(p.getId()));
        } else {
            WishlistCallback callback = new WishlistCallback(this);
            WishListManager mgr = new WishListManager();
            mgr.callback = callback;
            mgr.addToWishList(f.getActivity(), p.getId());
        }
    }
}
