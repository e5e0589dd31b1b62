package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.merchandise.models.CartProduct;

/**
 * "Yes" on the remove-item sheet of the cart: the sheet closes and the row's cart item is removed
 * on the server (type 4 is the only one the cart sets).
 */
public final class CartDialogClickListener implements View.OnClickListener {
    public final CartAdapter2 adapter;
    public final int position;
    public final BottomSheetDialog dialog;
    public final int type;

    public CartDialogClickListener(CartAdapter2 adapter, int position, BottomSheetDialog dialog, int type) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CartProduct cartProduct = adapter.data.get(position);
        if (cartProduct != null) {
            new CartRequester(adapter.context, adapter).removeCartItem(cartProduct.getId());
        }
    }
}
