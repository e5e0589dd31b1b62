/*
 * Shows the shopping cart as a RecyclerView list and turns row taps into cart requests.
 * onBindViewHolder fills a row from one CartProduct and wires its plus, minus, remove and
 * save-for-later controls, which send requests through CartProductPresenter or WishListApiManager.
 * The presenter answers through onCartUpdated, which refills the same list object the constructor
 * received and redraws, so the caller sees the new contents. The summary listener must be a
 * ShoppingCartFragment, because the adapter casts it to reach updateOrderSummary and its wish-list
 * adapter.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.commonapi.CartProductPresenter;
import com.pelrolia.cboi.merchandise.commonapi.CartProductPresenter$3;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;
import com.pelrolia.cboi.merchandise.fragments.ShoppingCartFragment;
import com.pelrolia.cboi.merchandise.models.CartModel;
import com.pelrolia.cboi.merchandise.models.CartProduct;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;

import java.util.List;

/**
 * Each presenter the adapter builds gets this adapter as its CartCountListener, so cart replies
 * come back to onCartUpdated and onCartError.
 */
public class CartListAdapter extends RecyclerView.Adapter implements CartProductPresenter.CartCountListener {
    public Context context;
    /**
     * This list is shared with the caller and changed in place: onCartUpdated clears and refills
     * it, and saveForLater removes entries from it.
     */
    public List<CartProduct> cartProducts;
    public UpdateSummaryListener summaryListener;

    public CartListAdapter(Context context, List<CartProduct> cartProducts,
                           UpdateSummaryListener summaryListener) {
        this.context = context;
        this.cartProducts = cartProducts;
        this.summaryListener = summaryListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elite_sdk_item_cart_list, parent, false);
        return new CartListViewHolder(itemLayout);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String itemName;
        // The cast holds because onCreateViewHolder makes only CartListViewHolder rows.
        final CartListViewHolder holder1 = (CartListViewHolder) holder;
        itemName = cartProducts.get(position).getProduct().getName() == null ? "" :
                cartProducts.get(position).getProduct().getName();
        // Only the first image of the first inner list is shown. With no images, the placeholder
        // is shown instead.
        if (cartProducts.get(position).getProduct().getImages() != null && !cartProducts.get(position).getProduct().getImages().isEmpty())
            holder1.ivItemPic.loadImageWithPlaceholder(context, cartProducts.get(position).getProduct().getImages().get(0).get(0).getPath(), R.drawable.ic_elite_sdk_merchandise_placeholder);
        else
            holder1.ivItemPic.setImageResource(R.drawable.ic_elite_sdk_merchandise_placeholder);
        // The line total is the unit final price times the quantity, as a double. A price of 250
        // and a quantity of 3 give 750.0, shown as the rupee string, a space and 750.0.
        double total_Item_Amount = (((double) cartProducts.get(position).getProduct().getFinalPrice() * (double) cartProducts.get(position).getQuantity()));
        holder1.tvItemAmt.setText("" + context.getResources().getString(R.string.elite_sdk_Rs) + " " + total_Item_Amount);
        // The flag comes from resources, so every row takes the same branch; with points off, the
        // divider and points text are hidden.
        if (context.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            // Points come from Utils for the line total and a rate looked up with the fixed key,
            // followed by the points suffix.
            holder1.tvItemPoint.setText(Utils.getPointForAmount(total_Item_Amount,
                    Utils.getPointRate(context,
                            "825362de-db45-11e7-960e-00155dc90735"))
                    + " " + context.getString(R.string.elite_sdk_pts));
        } else {
            holder1.divider.setVisibility(View.GONE);
            holder1.tvItemPoint.setVisibility(View.GONE);
        }
        holder1.tvItemDes.setText(itemName);
        holder1.tvQuantity.setText(cartProducts.get(position).getQuantity() + "");

        if (cartProducts.get(position).getProduct().getCategoryId().equalsIgnoreCase(ApiConfiguration.giftCardCategoryId)) {
            holder1.llQuantity.setVisibility(View.VISIBLE);
        } else {
            holder1.llQuantity.setVisibility(View.VISIBLE);
        }
        // The listeners capture the position at bind time; each change redraws the list with
        // notifyDataSetChanged, which rebinds the rows and refreshes these positions.
        holder1.btnPlus.setOnClickListener(v -> increaseQuantity(position, v));
        holder1.btnMinus.setOnClickListener(v -> decreaseQuantity(position, v));
        holder1.tvItemRemove.setOnClickListener(v -> showRemoveDialog(position, v));
        holder1.tvItemSaveForLater.setOnClickListener(v -> saveForLater(position, v));
        ((ShoppingCartFragment) summaryListener).updateOrderSummary(cartProducts);
    }

    /**
     * Asks for confirmation in a bottom sheet that only its two buttons can close, since touches
     * outside and the back key are turned off. Yes hands the row to confirmRemove; Cancel only
     * dismisses the sheet.
     */
    private void showRemoveDialog(int position, View v) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
        View contentView = View.inflate(context, R.layout.elite_sdk_remove_item_layout, null);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvMessage = contentView.findViewById(R.id.tvMessage);
        TextView tvYesBtn = contentView.findViewById(R.id.tvBtn1);
        TextView tvCancelBtn = contentView.findViewById(R.id.tvBtn2);
        tvTitle.setText(R.string.elite_sdk_remove_item_title);
        tvMessage.setText(R.string.elite_sdk_remove_item_msg);
        tvCancelBtn.setText(R.string.elite_sdk_cancel_btn_txt);
        tvYesBtn.setText(R.string.elite_sdk_yes_btn_txt);
        sheetDialog.setContentView(contentView);
        tvCancelBtn.setOnClickListener(v1 -> sheetDialog.dismiss());
        tvYesBtn.setOnClickListener(v1 -> confirmRemove(position, sheetDialog, v1));
        sheetDialog.setCanceledOnTouchOutside(false);
        sheetDialog.setCancelable(false);
        sheetDialog.show();
    }

    /**
     * The sheet is dismissed right after the request is sent, without waiting for its reply.
     */
    private void confirmRemove(int position, BottomSheetDialog sheetDialog, View v) {
        addProductToCart(position);
        sheetDialog.dismiss();
    }

    /**
     * Moves a cart entry to the wish list. An entry that Utils already reports as wish-listed is
     * sent through addProductToCart and dropped from the local list at once. Any other entry is
     * first added to the wish list, and the same steps run only when that call reports success.
     */
    public final void saveForLater(int position, View v) {
        boolean isWishListedProduct = Utils.isMerchandiseWishListed(cartProducts.get(position).getProduct().getId());
        if (isWishListedProduct) {
            addProductToCart(position);
            cartProducts.get(position).getProduct().getId();
            ((ShoppingCartFragment) summaryListener).wishListAdapter.notifyDataSetChanged();
            // The local removal happens before the presenter replies, so the row disappears
            // without waiting for the server.
            cartProducts.remove(cartProducts.get(position));
            notifyDataSetChanged();

        } else {

            // The callback keeps the entry id rather than the position, since the list may be
            // refilled or shortened before the wish-list reply arrives.
            final String entryId = cartProducts.get(position).getId();
            WishListApiManager wishListApiManager = WishListApiManager.create(new WishListApiManager.WishListListener() {
                @Override
                public void onWishListLoaded() {
                    int current = indexOfEntry(entryId);
                    // The entry is no longer in the list, for example because a cart refresh
                    // already removed it, so nothing more is done.
                    if (current < 0) return;
                    addProductToCart(current);
                    cartProducts.get(current).getProduct().getId();
                    ((ShoppingCartFragment) summaryListener).wishListAdapter.notifyDataSetChanged();
                    cartProducts.remove(cartProducts.get(current));
                    notifyDataSetChanged();
                }

                // A wish-list error leaves the cart as it is.
                @Override
                public void onWishListError(String msg) {

                }
            });
            wishListApiManager.addToWishList(context, cartProducts.get(position).getProduct().getId());
        }

    }

    /**
     * Linear search for the first entry whose id equals entryId. It returns -1 when nothing
     * matches or when entryId is null, and callers must check for that.
     */
    private int indexOfEntry(String entryId) {
        for (int i = 0; i < cartProducts.size(); i++) {
            if (entryId != null && entryId.equals(cartProducts.get(i).getId())) return i;
        }
        return -1;
    }

    // Sends the cart request for the entry at the given position; the presenter's callback refreshes the list.
    public final void addProductToCart(int position) {

        CartProductPresenter cartProductPresenter = new CartProductPresenter(context, this);
        String productId = cartProducts.get(position).getId();
        CartProductPresenter.cartLoaded = false;
        Request request = new Request<>();
        // The presenter's context is cast to AppCompatActivity, so the adapter must be created
        // with an activity context.
        request.setmActivityContext((AppCompatActivity) cartProductPresenter.context);
        request.setBaseUrl(ApiConfiguration.baseUrl);
        request.setHeaders(FcmExecutors.n0());
        request.setResponseType(new CartProductPresenter$3());
        // The path ends with the cart entry id, not the product id.
        request.setUrl("cart/" + productId);
        NetworkService.getInstance().executeRequest(request, cartProductPresenter.new AddToCart(), true);
    }

    /**
     * Raises the quantity by one, sets it on the local entry before any reply, and sends it with
     * the entry id through updateCart. Nine is the cap: at 9 the new value 10 fails the check, and
     * only a toast is shown.
     */
    private void increaseQuantity(int position, View v) {
        CartProduct cartProduct = cartProducts.get(position);
        if (cartProduct != null) {
            int quantity = cartProducts.get(position).getQuantity() + 1;
            if (quantity < 10) {
                cartProduct.setQuantity(quantity);
                CartProductPresenter cartProductPresenter = new CartProductPresenter(context, this);
                cartProductPresenter.updateCart(quantity, cartProduct.getId());
            } else Utils.getToastMsg(context, "Cannot add more than 9 items !!", 0);
        }
    }

    /**
     * Lowers the quantity by one. At 1 the new value 0 is refused with a toast; at 5 the entry
     * becomes 4 and updateCart sends it. The last branch is reached only from a quantity of 11 or
     * more.
     */
    private void decreaseQuantity(int position, View v) {
        CartProduct cartProduct = cartProducts.get(position);
        if (cartProduct != null) {
            int quantity = cartProducts.get(position).getQuantity() - 1;
            if (quantity == 0)
                Utils.getToastMsg(context, "Minimum quantity must be 1 !!", 0);
            else if (quantity < 10) {
                cartProduct.setQuantity(quantity);
                CartProductPresenter cartProductPresenter = new CartProductPresenter(context, this);
                cartProductPresenter.updateCart(quantity, cartProduct.getId());
            } else Utils.getToastMsg(context, "Cannot add more than 9 items !!", 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter draws no rows.
        if (cartProducts == null) return 0;
        return cartProducts.size();
    }

    /**
     * Replaces the cart contents in place with the server's list, then updates the shared product
     * count in MerchandiseActivity and the order summary. A reply with a null product list changes
     * nothing, and an empty one empties the cart.
     */
    @Override
    public void onCartUpdated(CartModel cartCountLiveData, boolean
            isNetworkCall) {
        if (cartCountLiveData.getCartProducts() != null) {
            if(cartProducts.size()>0){
                cartProducts.clear();
            }
            cartProducts.addAll(cartCountLiveData.getCartProducts());
            MerchandiseActivity.instanceCount = Utils.getMerchandiseProductsCount(cartProducts);
            ((ShoppingCartFragment) summaryListener).updateOrderSummary(cartProducts);
            notifyDataSetChanged();
        }
    }

    /**
     * Cart errors leave the list and the summary unchanged.
     */
    @Override
    public void onCartError(String msg) {

    }

    /**
     * Holds the views of one cart row; ButterKnife fills the annotated fields from the row layout
     * when the holder is built.
     */
    public class CartListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ivItemPic)
        public CustomImageView ivItemPic;
        @BindView(R2.id.tvItemDes)
        public TextView tvItemDes;
        @BindView(R2.id.tvItemAmt)
        public TextView tvItemAmt;
        @BindView(R2.id.divider)
        public View divider;
        @BindView(R2.id.tvItemPoint)
        public TextView tvItemPoint;
        @BindView(R2.id.tvItemRemove)
        public TextView tvItemRemove;
        @BindView(R2.id.tvQuantity)
        public TextView tvQuantity;
        @BindView(R2.id.btnMinus)
        public Button btnMinus;
        @BindView(R2.id.btnPlus)
        public Button btnPlus;
        @BindView(R2.id.llQuantity)
        public ViewGroup llQuantity;
        @BindView(R2.id.tvItemSaveForLater)
        public TextView tvItemSaveForLater;


        public CartListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no methods; the adapter casts the listener to ShoppingCartFragment to use it.
     */
    public interface UpdateSummaryListener {
    }
}
