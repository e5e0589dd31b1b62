/*
 * Handles both outcomes of a wishlist request that starts from a cart row's remove click. onSelect
 * puts the row's checkbox back to checked, shows either the wishlist fragment's list or its empty
 * message, and shows toasts. onCancel takes the product out of the adapter's items and passes its
 * id to the wishlist view model. It then redraws the list and shows a removal toast. Both use the
 * adapter and row view held by the CartRemoveClickListener.
 */
package app.ui;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartProduct;

public final class WishlistRemoveListener implements StringCallback {
    public final CartRemoveClickListener itemContext;
    public final CartProduct product;

    public WishlistRemoveListener(CartRemoveClickListener ctx) {
        this.itemContext = ctx;
        // This must be created while ctx.position still points at the product in host.items,
        // because the product is looked up only here.
        this.product = (CartProduct) ctx.host.items.get(ctx.position);
    }

    @Override
    public void onSelect(String message) {
        CartRemoveClickListener item = this.itemContext;
        CartProductAdapter cartProductAdapter = item.host;
        item.item.binding.wishListProgress.setVisibility(View.GONE);
        item.item.binding.wishListCheckBox.setVisibility(View.VISIBLE);
        item.item.binding.wishListCheckBox.setChecked(true);
        // When the adapter has no activity, nothing further happens: no toast and no fragment
        // update.
        if (cartProductAdapter.activity != null) {
            WishlistFragment wishlistFragment = cartProductAdapter.listener;
            if (wishlistFragment.getActivity() != null && wishlistFragment.isAdded()) {
                if (wishlistFragment.items.size() == 0) {
                    wishlistFragment.showEmptyMessage(wishlistFragment.getString(R.string.elite_sdk_no_data_found));
                } else {
                    wishlistFragment.binding.listContainer.setVisibility(View.VISIBLE);
                    wishlistFragment.binding.emptyStateLayout.progressView.setVisibility(View.GONE);
                }
                Utils.getToastMsg(wishlistFragment.getActivity(), message, 1);
            }
            // If the fragment is attached, the message can be shown twice, first through the
            // fragment's activity and then through the adapter's activity.
            Utils.getToastMsg(cartProductAdapter.activity, message, 0);
        }
    }

    @Override
    public void onCancel() {
        CartRemoveClickListener item = this.itemContext;
        CartProductAdapter cartProductAdapter = item.host;
        // The product is found again, since earlier removals may have shifted its position.
        int index = cartProductAdapter.items.indexOf(product);
        // If the product is no longer in items, index is -1 and the whole update is skipped,
        // including hiding the progress view.
        if (cartProductAdapter.activity != null && index >= 0) {
            item.item.binding.wishListProgress.setVisibility(View.GONE);
            item.item.binding.wishListCheckBox.setVisibility(View.VISIBLE);
            String productId = product.getProduct().getId();
            item.host.items.remove(index);
            WishlistFragment wishlistFragment = cartProductAdapter.listener;
            // The empty check uses WishListManager.items, not the adapter's list, so it can differ
            // from what the adapter shows.
            if (wishlistFragment.getActivity() != null && wishlistFragment.isAdded() && WishListManager.items.size() == 0) {
                wishlistFragment.showEmptyMessage(wishlistFragment.getString(R.string.elite_sdk_no_data_found));
                wishlistFragment.binding.emptyStateLayout.emptyView.setVisibility(View.VISIBLE);
            }
            wishlistFragment.wishlistViewModel.onAddedOrRemovedFromWishlist(productId);
            // The whole list is redrawn, so the rows after the removed index show their shifted
            // items.
            cartProductAdapter.notifyDataSetChanged();
            Utils.getToastMsg(cartProductAdapter.activity, cartProductAdapter.activity.getString(R.string.elite_sdk_text_product_removed_from_wishlist), 0);
        }
    }
}
