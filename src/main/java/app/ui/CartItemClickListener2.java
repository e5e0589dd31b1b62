/*
 * Handles the four click actions on one cart row, chosen by type: 0 raises the quantity, 1 lowers
 * it, 2 asks to confirm removal, and any other type moves the item between cart and wish list.
 * Quantity changes update the CartProduct in adapter.data first and then send the new value
 * through a CartRequester built on the adapter's context. The position is fixed when the listener
 * is made and indexes adapter.data directly.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.SessionManager;
import com.talletor.merchandise.models.CartProduct;

import java.util.ArrayList;

public final class CartItemClickListener2 implements View.OnClickListener {
    public final int type;
    public final int position;
    public final CartAdapter2 adapter;

    public CartItemClickListener2(CartAdapter2 adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                ArrayList<CartProduct> items = adapter.data;
                CartProduct cartProduct = items.get(position);

                if (cartProduct != null) {
                    int quantity = items.get(position).getQuantity() + 1;

                    Context context = adapter.context;

                    // Quantities stay between 1 and 9: at 9 the next tap gives 10, which is
                    // refused with a toast and leaves the item unchanged.
                    if (quantity < 10) {
                        cartProduct.setQuantity(quantity);
                        new CartRequester(context, adapter).updateCartItem(quantity, cartProduct.getId());
                    } else Utils.getToastMsg(context, "Cannot add more than 9 items !!", 0);
                }
                break;
            }

            case 1: {
                ArrayList<CartProduct> items = adapter.data;
                CartProduct cartProduct = items.get(position);

                if (cartProduct != null) {
                    int quantity = items.get(position).getQuantity() - 1;

                    Context context = adapter.context;

                    // At quantity 1 a tap gives 0, which is refused; the item keeps quantity 1 and
                    // no request is sent.
                    if (quantity == 0)
                        Utils.getToastMsg(context, "Minimum quantity must be 1 !!", 0);
                    else if (quantity < 10) {
                        cartProduct.setQuantity(quantity);
                        new CartRequester(context, adapter).updateCartItem(quantity, cartProduct.getId());
                    } else Utils.getToastMsg(context, "Cannot add more than 9 items !!", 0);
                }
                break;
            }

            case 2: {
                Context context = adapter.context;
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                View dialogView = View.inflate(context, R.layout.elite_sdk_remove_item_layout, null);
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
                TextView tvBtn1 = dialogView.findViewById(R.id.tvBtn1);
                TextView tvBtn2 = dialogView.findViewById(R.id.tvBtn2);
                tvTitle.setText(R.string.elite_sdk_remove_item_title);
                tvMessage.setText(R.string.elite_sdk_remove_item_msg);
                tvBtn2.setText(R.string.elite_sdk_cancel_btn_txt);
                tvBtn1.setText(R.string.elite_sdk_yes_btn_txt);
                dialog.setContentView(dialogView);
                tvBtn2.setOnClickListener(new DialogDismissClickListener(dialog, 11));
                tvBtn1.setOnClickListener(new CartDialogClickListener(adapter, position, dialog, 4));
                // With cancelling by back press and outside taps turned off, the sheet closes only
                // through the listeners on its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }

            default:
                ArrayList<CartProduct> items = adapter.data;
                boolean wishListed = Utils.isMerchandiseWishListed(items.get(position).getProduct().getId());
                Context context = adapter.context;
                // A product already in the wish list is removed from the cart and from this
                // adapter's list right away; otherwise it is added to the wish list, and a
                // CartItemRemover holding this adapter and position receives the result.
                if (wishListed) {
                    new CartRequester(context, adapter).removeCartItem(items.get(position).getId());
                    items.get(position).getProduct().getId();
                    ShoppingCartFragment fragment = adapter.presenter;
                    SessionManager.getInstance(fragment.getActivity());
                    int size = fragment.cartProducts.size();
                    // The stored count is the size of the fragment's cartProducts list at this
                    // moment.
                    PreferencesHelper.saveInt(size, "wishListCount");
                    fragment.cartAdapter.notifyDataSetChanged();
                    fragment.binding.emptyState.setVisibility(View.GONE);
                    // Removal goes by the object taken at this position, and then the whole list
                    // is redrawn.
                    items.remove(items.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    CartItemRemover presenterImp = new CartItemRemover(adapter, position);
                    WishListManager helper = new WishListManager();
                    helper.callback = presenterImp;
                    helper.addToWishList(context, items.get(position).getProduct().getId());
                }
        }
    }
}
