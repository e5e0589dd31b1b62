/*
 * Handles the answer to a wishlist removal started from a fragment's toggle. onSelect only toasts
 * the message it receives. onCancel, if the fragment still has an activity, swaps the wishlisted
 * icon back to the plain one, toasts the removal and refreshes the list fragment if there is one.
 * It then tells the fragment's wishlist listener which product changed.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class WishlistRemoveCallback implements StringCallback
{
    public final WishListToggleClickListener owner;
    public WishlistRemoveCallback (WishListToggleClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSelect(String message)
    {
        Utils.getToastMsg(owner.fragment.getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancel()
    {
        if (owner.fragment.getActivity() != null)
        {
            owner.fragment.binding.ivWishlisted.setVisibility(View.GONE);
            owner.fragment.binding.ivWishlist.setVisibility(View.VISIBLE);

            Utils.getToastMsg(owner.fragment.getActivity(), owner.fragment.getString(R.string.elite_sdk_text_product_removed_from_wishlist), Toast.LENGTH_SHORT);

            if (owner.fragment.listFragment != null) ((Refreshable) owner.fragment.listFragment).refresh();
        }
        // This runs even when there is no activity, so the listener hears of the change whenever
        // onCancel is called.
        owner.fragment.wishlistListener.onAddedOrRemovedFromWishlist(owner.product.getId());
    }
}
