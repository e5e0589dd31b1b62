/*
 * Click handler for a product's wish-list control in ProductListAdapter. It swaps the checkbox for
 * a progress indicator, then asks a new WishListManager to remove the product if Utils already
 * lists it, or to add it otherwise. The manager's callback is a ProgressErrorCallback for removal
 * and a CheckboxCallback for adding, and each is built from this listener, giving it the holder
 * and position.
 */
package app.ui;

import android.view.View;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.SalesProductModel;

public final class WishListClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public final ItemViewHolder holder;
    public final int position;

    public WishListClickListener(ProductListAdapter adapter, ItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.binding.wishListCheckBox.setVisibility(View.GONE);
        holder.binding.wishListProgress.setVisibility(View.VISIBLE);
        if (Utils.isMerchandiseWishListed(((SalesProductModel.Products) adapter.products.get(position)).getId())) {
            ProgressErrorCallback callback = new ProgressErrorCallback(this);
            WishListManager manager = new WishListManager();
            manager.callback = callback;
            // Removal uses the stored wish-list entry id looked up for the product, not the
            // product id itself.
            manager.removeFromWishList(adapter.activity, Utils.getMerchandiseWishListedId(((SalesProductModel.Products) adapter.products.get(position)).getId()));
        } else {
            CheckboxCallback callback = new CheckboxCallback(this);
            WishListManager manager = new WishListManager();
            manager.callback = callback;
            manager.addToWishList(adapter.activity, ((SalesProductModel.Products) adapter.products.get(position)).getId());
        }
    }
}
