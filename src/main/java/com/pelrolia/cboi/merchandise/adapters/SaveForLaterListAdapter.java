/*
 * Shows saved-for-later cart products as RecyclerView rows and handles two actions on each row.
 * onBindViewHolder fills the picture, name, price, optional points and discount badge from the
 * CartProduct at that position. It wires the move button to moveToWishList and the picture card to
 * openProductDetail. Both actions cast the listener to ShoppingCartFragment, so the adapter must
 * be built with that fragment as its listener. The constructor keeps the caller's list itself
 * rather than a copy.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.commonapi.CartProductPresenter;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;
import com.pelrolia.cboi.merchandise.fragments.ProductDetailFragment;
import com.pelrolia.cboi.merchandise.fragments.ShoppingCartFragment;
import com.pelrolia.cboi.merchandise.models.CartModel;
import com.pelrolia.cboi.merchandise.models.CartProduct;

import java.util.ArrayList;

public class SaveForLaterListAdapter extends RecyclerView.Adapter<SaveForLaterListAdapter.ViewHolder> {

    public Context context;
    public SaveForLaterListener listener;
    /**
     * The empty list is replaced in the constructor, so rows come from the caller's list object.
     */
    public ArrayList<CartProduct> cartProducts = new ArrayList<>();

    public interface SaveForLaterListener{

    }

    public SaveForLaterListAdapter(Context context, ArrayList<CartProduct> cartProducts, SaveForLaterListener listener) {
        this.context = context;
        this.cartProducts = cartProducts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_item_save_for_later, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A product with a null name gets an empty description.
        String description = "";
        // This if has no braces, so it guards only the next assignment; the image, price, points,
        // discount and click setup below run for every row.
        if (cartProducts.get(position).getProduct().getName() != null)
            description = cartProducts.get(position).getProduct().getName();
            // Loads only the first image of the first image group. The placeholder is shown when
            // the image list or its first group is null or empty.
            if (cartProducts.get(position).getProduct().getImages() != null && !cartProducts.get(position).getProduct().getImages().isEmpty()
                    && !cartProducts.get(position).getProduct().getImages().get(0).isEmpty())
                holder.ivItemPic.loadImageWithPlaceholder(context, cartProducts.get(position).getProduct().getImages().get(0).get(0).getPath(), R.drawable.ic_elite_sdk_merchandise_placeholder);
            else
                holder.ivItemPic.setImageResource(R.drawable.ic_elite_sdk_merchandise_placeholder);

            double price = cartProducts.get(position).getProduct().getFinalPrice();

            // The price is appended as a double after the currency string and a space, so a price
            // of 499 is shown as "499.0".
            holder.tvItemAmt.setText(context.getResources().getString(R.string.elite_sdk_Rs) + " " + price);
            // Points appear only when this boolean resource is true. Otherwise the points view is
            // removed from the layout with GONE, and this adapter never sets it back to VISIBLE.
            if (context.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
                holder.tvItemPoint.setText(Utils.getPointForAmount(price,
                        Utils.getPointRate(context, "YOUR_ORGANIZATION_ID")) + " " + context.getString(R.string.elite_sdk_pts));
            } else {
                holder.tvItemPoint.setVisibility(View.GONE);
            }

            holder.tvItemDes.setText(description);
            // A discount above zero shows a rounded badge; for example 12.6 becomes "13% OFF".
            // Otherwise the badge is hidden with INVISIBLE, so it keeps its space in the row. Both
            // branches reset the badge on recycled rows.
            if (cartProducts.get(position).getProduct().getDiscount() > 0) {
                if (holder.tvProductDiscount.getVisibility() == View.INVISIBLE)
                    holder.tvProductDiscount.setVisibility(View.VISIBLE);

                String msg = Math.round(cartProducts.get(position).getProduct().getDiscount()) + "% OFF";
                holder.tvProductDiscount.setText(msg);
            } else {
                holder.tvProductDiscount.setVisibility(View.INVISIBLE);
            }

            // Each action receives the position this row was bound with.
            holder.ivItemMoveToCart.setOnClickListener(v -> moveToWishList(position, v));
            holder.cvItemPic.setOnClickListener(v -> openProductDetail(position, v));
    }

    /**
     * Opens product detail for the product at position, passing its id under the "productId"
     * argument key. ProductDetailFragment.newInstance receives the cart fragment. The new fragment
     * then replaces the container that belongs to the host activity's type.
     */
    public final void openProductDetail(int position, View v) {
        String productId = cartProducts.get(position).getProduct().getId();
        ShoppingCartFragment fragment = (ShoppingCartFragment) listener;
        Fragment productDetailFragment = ProductDetailFragment.newInstance(fragment);
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        productDetailFragment.setArguments(bundle);
        // The container depends on which activity hosts the cart
        BaseActivity activity;
        int containerId;
        if (fragment.getActivity() instanceof EliteHomeActivity) {
            activity = (EliteHomeActivity) fragment.getActivity();
            containerId = R.id.containerBase;
        } else if (fragment.getActivity() instanceof MerchandiseActivity) {
            activity = (MerchandiseActivity) fragment.getActivity();
            containerId = R.id.fragmentContainer;
        } else {
            // Any other host, including a detached fragment whose getActivity returns null, leaves
            // the screen unchanged.
            return;
        }
        activity.replaceFragment(productDetailFragment, containerId, true);
    }

    /**
     * Adds one unit of the product at position to the cart. When that reports success, it calls
     * fetchWishListItem with the cart entry's own id, not the product id. Once the wish list
     * reports loaded, it refreshes the cart fragment. Neither error callback changes the UI.
     */
    private void moveToWishList(int position, View v) {
        new CartProductPresenter(context, new CartProductPresenter.CartCountListener() {

            @Override
            public void onCartUpdated(CartModel cartModel, boolean isFirst) {
                WishListApiManager wishListApiManager = WishListApiManager.create(new WishListApiManager.WishListListener() {
                    @Override
                    public void onWishListLoaded() {
                        // Refresh the cart shown by the fragment
                        ShoppingCartFragment fragment = (ShoppingCartFragment) listener;
                        // An empty cart response leaves the fragment's current list as it is;
                        // otherwise the list's contents are replaced. The totals and the
                        // fragment's own cartAdapter are then refreshed, not this adapter.
                        if (cartModel.getCartProducts().size() != 0) {
                            fragment.cartProducts.clear();
                            fragment.cartProducts.addAll(cartModel.getCartProducts());
                        }
                        fragment.updateCartDetails();
                        fragment.cartAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onWishListError(String error_msg) {

                    }
                });

                wishListApiManager.fetchWishListItem(context, cartProducts.get(position).getId());
            }

            @Override
            public void onCartError(String error_msg) {

            }
        }).addToCart(1, cartProducts.get(position).getProduct().getId());
    }

    @Override
    public int getItemCount() {
        return cartProducts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ivItemPic)
        public CustomImageView ivItemPic;

        @BindView(R2.id.tvItemDes)
        public TextView tvItemDes;

        @BindView(R2.id.tvItemAmt)
        public TextView tvItemAmt;

        @BindView(R2.id.tvItemPoint)
        public TextView tvItemPoint;

        @BindView(R2.id.tvItemMoveToCart)
        public TextView ivItemMoveToCart;

        @BindView(R2.id.tvProductDiscount)
        public TextView tvProductDiscount;

        @BindView(R2.id.cvItemPic)
        public CardView cvItemPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
