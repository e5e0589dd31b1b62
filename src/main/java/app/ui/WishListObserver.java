/*
 * Keeps the product screen's wishlist checkbox in step with observed data: each value is cast to a
 * String product id, and the box is checked when Utils reports that product as wishlisted.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.talletor.Utility.Utils;

public final class WishListObserver implements Observer {
    public final ProductDetailFragment owner;

    @Override
    public final void onChanged(Object productId) {
        owner.binding.wishListCheckBox.setChecked(Utils.isMerchandiseWishListed((String) productId));
    }

    public WishListObserver(ProductDetailFragment productDetailFragment) {
        this.owner = productDetailFragment;
    }
}
