/*
 * Reacts to the result of a wishlist add started by WishListToggleClickListener.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class WishlistCallback implements StringCallback{
	public final WishListToggleClickListener fragment;
	@Override public final void onSelect(String code) {
		Utils.getToastMsg(fragment.fragment.getActivity(), code, 0);
	}
	/**
	 * onCancel runs the added path. While the fragment is attached it switches to the added
	 * button, shows a confirmation and refreshes the parent, which must implement Refreshable. The
	 * wishlist callback gets the product ID even when the fragment is detached.
	 */
	@Override public final void onCancel() {
		if (fragment.fragment.getActivity() != null) {
			(fragment.fragment. productBinding)
					.addToWishlistButton.setVisibility(View.GONE);
			(fragment.fragment. productBinding)
					.wishlistAddedButton.setVisibility(View.VISIBLE);
			Utils.getToastMsg(fragment.fragment.getActivity(), fragment.fragment.getResources().
							getString(R.string.elite_sdk_text_product_added_to_wishlist),
					0);
			if (fragment.fragment.parentFragment != null)
				((Refreshable) fragment.fragment.parentFragment).refresh();
		}
		fragment.fragment.wishlistCallback.onAddedOrRemovedFromWishlist
				(fragment.product.getId());
	}
	public WishlistCallback(WishListToggleClickListener fragment) {
		this.fragment = fragment;
	}
}
