package app.ui;

import android.view.View;
import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.common.SessionManager;
import com.talletor.merchandise.models.CartProduct;

/**
 * Removal runs from onCancel. onSelect only shows the chosen option as a toast.
 */
public final class CartItemRemover implements StringCallback {

    public final CartAdapter2 adapter;
    public final int position;
    public final String entryId;

    public CartItemRemover(CartAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.entryId = ((CartProduct) adapter.data.get(position)).getId();
    }

    @Override
    public void onCancel() {
        // The entry is found again by its cart id, since the list may have changed while the
        // wish-list request was pending. An entry no longer in the list is left alone.
        int current = -1;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (entryId != null && entryId.equals(((CartProduct) adapter.data.get(i)).getId())) current = i;
        }
        if (current < 0) return;
        // The server removal is requested with the entry's id, before the local list changes.
        new CartRequester(adapter.context, adapter).removeCartItem(entryId);
        ShoppingCartFragment presenter = adapter.presenter;
        CartProduct product = (CartProduct) adapter.data.get(current);
        product.getProduct().getId();
        SessionManager.getInstance(presenter.getActivity());
        // The saved count comes from the presenter's cartProducts, not from adapter.data.
        int size = presenter.cartProducts.size();
        PreferencesHelper.saveInt(size, "wishListCount");
        presenter.cartAdapter.notifyDataSetChanged();
        presenter.binding.progressView.setVisibility(View.GONE);

        // Removes by value, so the first equal element goes.
        adapter.data.remove(adapter.data.get(current));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(String option) {
        Utils.getToastMsg(adapter.context, option, Toast.LENGTH_SHORT);
    }
}
