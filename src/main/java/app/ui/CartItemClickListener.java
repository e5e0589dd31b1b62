/*
 * Handles a tap on a cart row in one of two ways, chosen by mode. Mode 0 adds one more unit of
 * that row's product through CartRequester, and a CartCountListener for the same row receives the
 * response. Any other mode opens ProductDetailFragment for the product on top of the current
 * screen. The detail screen is added to whichever host activity holds the adapter's listener
 * fragment, in that activity's own container, and is placed on the back stack.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.CartProduct;

public final class CartItemClickListener implements View.OnClickListener{
    /**
     * 0 adds the row's product to the cart; any other value opens its detail screen.
     */
    public final int mode;
    public final CartAdapter holder;
    public final int position;

    /**
     * The third argument becomes mode.
     */
    public CartItemClickListener(CartAdapter holder, int position,int i) {
        this.mode=i;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:{
                CartResponseListener listener = new CartCountListener(holder, position);
                // addToCart always requests a quantity of 1, so each tap adds exactly one unit.
                new CartRequester(holder.activity, listener)
                        .addToCart(((CartProduct) holder.items.get(position)).getProduct().getId());
            }
            break;
            default:{
                String productId = ((CartProduct) holder.items.get(position)).getProduct().getId();
                ProductDetailFragment productDetail = new ProductDetailFragment();
                // The cart fragment is handed to the detail screen as its pendingFragment.
                productDetail.pendingFragment = holder.listener;
                Bundle args = new Bundle();
                // The id is stored under the key "productId"; anything reading these arguments
                // must use the same key.
                args.putString("productId", productId);
                productDetail.setArguments(args);

                // When the host is neither of these two activities, nothing is shown.
                if (holder.listener.getActivity() instanceof EliteHomeActivity) {
                    FragmentManager fragmentManager = ((EliteHomeActivity) holder.listener.getActivity()).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // add rather than replace keeps the cart beneath the detail screen, and the
                    // unnamed back stack entry lets back remove the detail screen again.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.add(R.id.containerBase, productDetail).commit();

                } else if (holder.listener.getActivity() instanceof MerchandiseActivity) {
                    FragmentManager fragmentManager = ((MerchandiseActivity) holder.listener.getActivity()).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.add(R.id.fragmentContainer, productDetail).commit();
                }
            }
            break;
        }
    }
}
