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

    public CartItemRemover(CartAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCancel() {
        // The server removal is requested with the id at position, before the local list changes.
        new CartRequester(adapter.context, adapter).removeCartItem(((CartProduct) adapter.data.get(position)).getId());
        ShoppingCartFragment presenter = adapter.presenter;
        CartProduct product = (CartProduct) adapter.data.get(position);
        product.getProduct().getId();
        SessionManager.getInstance(presenter.getActivity());
        // The saved count comes from the presenter's cartProducts, not from adapter.data.
        int size = presenter.cartProducts.size();
        PreferencesHelper.saveInt(size, "wishListCount");
        presenter.cartAdapter.notifyDataSetChanged();
        presenter.binding.progressView.setVisibility(View.GONE);

        // Removes by value, so the first equal element goes. position must still be in range here.
        adapter.data.remove(adapter.data.get(position));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(String option) {
        Utils.getToastMsg(adapter.context, option, Toast.LENGTH_SHORT);
    }
}
