/*
 * Shows the wish-listed products as cards in a RecyclerView and handles removing them.
 * onCreateViewHolder inflates a card, and onBindViewHolder fills in the name, the first image, the
 * price, points, the struck-through MRP and the discount from the CartProduct at that position.
 * Tapping a card opens product detail. Tapping the checkbox swaps it for a spinner and starts a
 * wish-list API call whose listener updates the shared list. The listener passed in must be a
 * WishListMerchandiseFragment, because every path casts it to that class to reach its views, its
 * view model and its empty-state message.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.EliteDashboardFragment;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;
import com.pelrolia.cboi.merchandise.fragments.WishListMerchandiseFragment;
import com.pelrolia.cboi.merchandise.models.CartProduct;

import java.util.List;

public class WishListMerchandiseAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The adapter reads and removes entries from this list in place, so the caller sees the
     * removals; getItemCount treats null as empty.
     */
    public List<CartProduct> cartProducts;
    public ItemClickListener itemClickListener;

    public WishListMerchandiseAdapter ( Context context, List<CartProduct> cartProducts, ItemClickListener itemClickListener) {
        this.context = context;
        this.cartProducts = cartProducts;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {

        View view = LayoutInflater.from ( parent.getContext () ).
                inflate ( R.layout.elite_sdk_item_sales_product, parent, false );

        return new WishListViewHolder ( view );
    }

    @Override
    public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder holder, final int position ) {

        WishListViewHolder viewHolder = ( WishListViewHolder ) holder;
        viewHolder.tvProductName.setText ( cartProducts.get ( position ).getProduct ().getName () );

        // Images is a list of lists, so the path is taken from the first entry of the first inner
        // list, and only when both levels are non-empty. Without an image the load is skipped, so
        // the view keeps whatever it showed before.
        if ( cartProducts.get ( position ).getProduct ().getImages () != null &&
                !cartProducts.get ( position ).getProduct ().getImages ().isEmpty () &&
                cartProducts.get ( position ).getProduct ().getImages ().get ( 0 ) != null &&
                !cartProducts.get ( position ).getProduct ().getImages ().get ( 0 ).isEmpty () ) {

            viewHolder.ivProductImg.loadImageWithPlaceholder ( context,
                    cartProducts.get ( position ).getProduct ().getImages ().get ( 0 ).get ( 0 ).getPath (),
                    R.drawable.ic_elite_sdk_merchandise_placeholder );
        }

        double finalPrice;
        double mrp = cartProducts.get(position).getProduct().getMaxRetailPrice();
        // A positive offer price wins over the final price. For example, with offer 400 and final
        // 450 the card shows "Rs 400"; with offer 0 it shows "Rs 450".
        if ( cartProducts.get(position).getProduct().getOfferPrice() > 0 ) {
            finalPrice = cartProducts.get ( position ).getProduct ().getOfferPrice();
        }else {
            finalPrice = cartProducts.get(position).getProduct().getFinalPrice ();
        }
        viewHolder.tvProductPrice.setText ( context.getResources ().getString ( R.string.elite_sdk_Rs )+" "+finalPrice );

        if(context.getResources().getBoolean(R.bool.elite_sdk_show_points)){
            // Points are worked out from the displayed price, not from the MRP.
            viewHolder.tvProductPoint.setText (Utils.getPointForAmount(finalPrice,
                                            Utils.getPointRate(context,"825362de-db45-11e7-960e-00155dc90735"))+  " " + context.getString ( R.string.elite_sdk_pts ));
        }else{
            // Only the hide path exists here, so the divider and points stay visible only while
            // the boolean resource is true.
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.tvProductPoint.setVisibility(View.GONE);
        }



        // The MRP is shown struck through only when the item is sold below it. With MRP 500 and
        // price 400 both values appear; with MRP 400 and price 400 the field is blanked.
        if ( finalPrice < mrp ) {
            viewHolder.tvOriginalPrice.setText (context.getResources ().getString ( R.string.elite_sdk_Rs )+" "+ mrp);
            viewHolder.tvOriginalPrice.setPaintFlags ( viewHolder.tvOriginalPrice.getPaintFlags () | Paint.STRIKE_THRU_TEXT_FLAG );
        }else {
            viewHolder.tvOriginalPrice.setText ( "" );
        }

        if ( cartProducts.get(position).getProduct().getDiscount() > 0 ) {
            // Recycled holders may have been made INVISIBLE by an earlier row, so the view is
            // shown again before the text is set.
            if ( viewHolder.tvProductDiscount.getVisibility () == View.INVISIBLE ) {
                viewHolder.tvProductDiscount.setVisibility ( View.VISIBLE );
            }
            // Rounds the discount to a whole percent, so 12.6 becomes "13% OFF".
            viewHolder.tvProductDiscount.setText (Math.round(cartProducts.get(position).getProduct().getDiscount())+"% OFF" );
        }else {
            viewHolder.tvProductDiscount.setVisibility ( View.INVISIBLE );
        }

        // The lambda captures the position at bind time; the later notifyDataSetChanged rebinds
        // rows so these captures stay in step with the list.
        viewHolder.cvProductItem.setOnClickListener (v -> openProductDetail ( position,v ));
        // Every row here is a wish-listed product, so a recycled checkbox is reset to checked.
        viewHolder.cbWishListed.setChecked(true);
        viewHolder.cbWishListed.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View view) {

                // Swapping the checkbox for a spinner blocks repeat taps until the call returns;
                // both result paths swap them back.
                final CartProduct cartProduct = cartProducts.get(position);
                viewHolder.cbWishListed.setVisibility(View.GONE);
                viewHolder.progressBarWishlist.setVisibility ( View.VISIBLE);

                // The listener runs when the call finishes. Both paths hide the spinner, and the
                // error path also restores the checkbox state.
                WishListApiManager wishListApiManager = WishListApiManager.create ( new WishListApiManager.WishListListener () {
                    @Override
                    public void onWishListError(String message) {

                        viewHolder.progressBarWishlist.setVisibility(View.GONE);
                        viewHolder.cbWishListed.setVisibility(View.VISIBLE);
                        viewHolder.cbWishListed.setChecked(true);
                        if (context != null ) {
                            // The fragment's views are touched only while it is attached to an
                            // activity. If its own list is empty it shows the no-data message;
                            // otherwise the list is shown and the empty layout hidden.
                            if (((WishListMerchandiseFragment) itemClickListener).getActivity() != null && ((WishListMerchandiseFragment) itemClickListener).isAdded()) {

                                if(((WishListMerchandiseFragment) itemClickListener).cartProducts.size()==0){
                                    (((WishListMerchandiseFragment) itemClickListener)).showEmptyMessage(((WishListMerchandiseFragment) itemClickListener).getString(R.string.elite_sdk_no_data_found));
                                }else {
                                    (((WishListMerchandiseFragment) itemClickListener)).relLayProductList.setVisibility(View.VISIBLE);
                                    (((WishListMerchandiseFragment) itemClickListener)).llEmptyLayout.setVisibility(View.GONE);
                                }
                                Utils.getToastMsg(((WishListMerchandiseFragment) itemClickListener).getActivity(), message, Toast.LENGTH_LONG);
                            }
                            Utils.getToastMsg(context,message,Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onWishListLoaded() {

                        if (context != null ){
                            int itemCount=cartProducts.size();
                            // Finds this row's product again, since earlier removals may have
                            // shifted its position.
                            int index = cartProducts.indexOf(cartProduct);
                            // indexOf returns -1 when the product is no longer in the list, and in
                            // that case nothing in the list or the row changes.
                            if(index >= 0) {
                                viewHolder.progressBarWishlist.setVisibility(View.GONE);
                                viewHolder.cbWishListed.setVisibility(View.VISIBLE);
                                String productId=cartProduct.getProduct().getId();
                                // The product id is read before removal so that the view model can
                                // still be told which product left the wish list.
                                cartProducts.remove(index);
                                if (((WishListMerchandiseFragment) itemClickListener).getActivity() != null && ((WishListMerchandiseFragment) itemClickListener).isAdded()) {
                                    // The empty check reads the static list held by
                                    // EliteDashboardFragment, not this adapter's list.
                                    if (EliteDashboardFragment.cartProducts.size() == 0) {
                                        (((WishListMerchandiseFragment) itemClickListener)).showEmptyMessage(((WishListMerchandiseFragment) itemClickListener).getString(R.string.elite_sdk_no_data_found));
                                        (((WishListMerchandiseFragment) itemClickListener)).btnRetry.setVisibility(View.VISIBLE);
                                    }
                                }
                                ((WishListMerchandiseFragment) itemClickListener).viewModel.onAddedOrRemovedFromWishlist ( productId );
                                // Rebinds every row, so rows after the removed one get fresh
                                // positions in their click listeners.
                                notifyDataSetChanged();
                                Utils.getToastMsg(context, context.getString(R.string.elite_sdk_text_product_removed_from_wishlist), Toast.LENGTH_SHORT);
                            }
                        }

                    }
                } );
                // Passes the CartProduct's own id, not the product id; the result comes back
                // through the listener created above.
                wishListApiManager.fetchWishListItem (context,cartProducts.get(position).getId() );
            }
        } );

    }

    /**
     * Delegates to the fragment with the product id taken from the current list entry at this
     * position.
     */
    public final void openProductDetail(int position,View view) {

        ((WishListMerchandiseFragment) itemClickListener).openProductDetail(cartProducts.get(position).getProduct().getId());
    }

    @Override
    public int getItemCount () {
        if ( cartProducts != null ) {
            return cartProducts.size ();
        }
        return 0;
    }

    /**
     * Field ids come from R2 for the annotations; ButterKnife.bind in the constructor fills the
     * fields through the generated binding class.
     */
    public class WishListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.cvProductItem)
        public CardView cvProductItem;
        @BindView(R2.id.ivProductImg)
        public CustomImageView ivProductImg;
        @BindView(R2.id.tvProductName)
        public TextView tvProductName;
        @BindView(R2.id.tvProductPrice)
        public TextView tvProductPrice;
        @BindView(R2.id.divider)
        public View divider;
        @BindView(R2.id.tvProductPoint)
        public TextView tvProductPoint;
        @BindView(R2.id.tvProductDiscount)
        public TextView tvProductDiscount;
        @BindView(R2.id.tvOriginalPrice)
        public TextView tvOriginalPrice;
        @BindView(R2.id.cbWishList)
        public AppCompatCheckBox cbWishListed;
        @BindView(R2.id.progressBarWishlist)
        public ProgressBar progressBarWishlist;

        public WishListViewHolder (@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Declares no methods; an instance is only carried so that it can be cast to
     * WishListMerchandiseFragment.
     */
    public interface ItemClickListener {

    }


}
