/*
 * Shows shopping-cart rows in a RecyclerView and keeps the cart list in step with server replies.
 * onCreateViewHolder inflates the row layout and gathers its views into an ItemCartListBinding.
 * onBindViewHolder fills a row from the CartProduct at its position, wires its buttons to
 * CartItemClickListener2 and passes the whole list to the ShoppingCartFragment for totals.
 * setCartCount, called as a CartResponseListener, refills the list in place, updates the static
 * cart count on MerchandiseActivity and redraws every row.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;

import java.util.ArrayList;

public class CartAdapter2 extends RecyclerView.Adapter implements CartResponseListener {
    /**
     * Source of string, boolean and drawable resources, and the context given to the row image
     * loader.
     */
    public final Context context;
    /**
     * Never replaced, only cleared and refilled by setCartCount, so the items alias and any other
     * holder of this list always see the same contents.
     */
    public final ArrayList<CartProduct> data;
    /** The same list as data, under the name the row listeners use. */
    public final ArrayList<CartProduct> items;
    /**
     * Receives the full list on every bind and after each cart reply, so it can recompute totals.
     */
    public final ShoppingCartFragment presenter;


    /**
     * data may be null only as far as getItemCount is concerned; binding and setCartCount read it
     * without a check.
     */
    public CartAdapter2(Context context, ArrayList<CartProduct> data, ShoppingCartFragment presenter) {
        this.context = context;
        this.data = data;
        this.items = data;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Every listed view must be in the row layout, including cvItemPic, div and linLayButton,
     * which are checked but not kept. The root must be a ConstraintLayout or the cast throws
     * ClassCastException.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_cart_list, parent, false);
        // id is set before each lookup, so when a lookup fails and the block is left, id still
        // names that view; only the first missing view is reported.
        int id;
        missingId: {
            id = R.id.btnMinus;
            CustomButton btnMinus = ViewBindings.findChildViewById(view, id);
            if (btnMinus == null) {
                break missingId;
            }

            id = R.id.btnPlus;
            CustomButton btnPlus = ViewBindings.findChildViewById(view, id);
            if (btnPlus == null) {
                break missingId;
            }

            id = R.id.cvItemPic;
            CardView cvItemPic = ViewBindings.findChildViewById(view, id);
            if (cvItemPic == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(view, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivItemPic;
            CustomImageView ivItemPic = ViewBindings.findChildViewById(view, id);
            if (ivItemPic == null) {
                break missingId;
            }

            id = R.id.linLayButton;
            LinearLayout linLayButton = ViewBindings.findChildViewById(view, id);
            if (linLayButton == null) {
                break missingId;
            }

            id = R.id.llQuantity;
            LinearLayout llQuantity = ViewBindings.findChildViewById(view, id);
            if (llQuantity == null) {
                break missingId;
            }

            id = R.id.tvItemAmt;
            CustomTextView tvItemAmt = ViewBindings.findChildViewById(view, id);
            if (tvItemAmt == null) {
                break missingId;
            }

            id = R.id.tvItemDes;
            CustomTextView tvItemDes = ViewBindings.findChildViewById(view, id);
            if (tvItemDes == null) {
                break missingId;
            }

            id = R.id.tvItemPoint;
            CustomTextView tvItemPoint = ViewBindings.findChildViewById(view, id);
            if (tvItemPoint == null) {
                break missingId;
            }

            id = R.id.tvItemRemove;
            CustomTextView tvItemRemove = ViewBindings.findChildViewById(view, id);
            if (tvItemRemove == null) {
                break missingId;
            }

            id = R.id.tvItemSaveForLater;
            CustomTextView tvItemSaveForLater = ViewBindings.findChildViewById(view, id);
            if (tvItemSaveForLater == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(view, id);
            if (tvQuantity == null) {
                break missingId;
            }

            ItemCartListBinding binding = new ItemCartListBinding((ConstraintLayout) view, btnMinus, btnPlus,
                    divider, ivItemPic, llQuantity, tvItemAmt, tvItemDes, tvItemPoint, tvItemRemove,
                    tvItemSaveForLater, tvQuantity);
            return new SimpleViewHolder(binding);
        }
        // Reached only through a break, because the block otherwise ends in a return.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Rows read the CartProduct at position again for each field. Each listener keeps the position
     * as it was at bind time, with action 0 for plus, 1 for minus, 2 for remove and 3 for save for
     * later.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null product name becomes an empty string so setText never receives null.
        String productName = data.get(position).getProduct().getName() == null ? "" : data.get(position).getProduct().getName();

        // Loads only the first path of the first image list. With no images, the placeholder is
        // shown.
        if (data.get(position).getProduct().getImages() != null && !data.get(position).getProduct().getImages().isEmpty()) {
            ((SimpleViewHolder) holder).binding.ivItemPic.loadImageWithPlaceholder(context,
                    R.drawable.ic_elite_sdk_merchandise_placeholder, data.get(position).getProduct().
                            getImages().get(0).get(0).getPath());
        } else {
            ((SimpleViewHolder) holder).binding.ivItemPic.setImageResource(R.drawable.ic_elite_sdk_merchandise_placeholder);
        }

        // Line total before formatting: a retail price of 249.5 with quantity 2 gives 499.0.
        double itemPrice = data.get(position).getProduct().getRetailPrice() * data.get(position).getQuantity();
        // The currency label from resources, a space, then the amount that Utils formats with the
        // pattern "#.##".
        String itemRupee = context.getResources().getString(R.string.elite_sdk_Rs) + " " +
                Utils.formatDecimalAndRounded(context, itemPrice, "#.##");
        ((SimpleViewHolder) holder).binding.tvItemAmt.setText(itemRupee);

        // A resource flag turns points on or off; when they are off, the divider and the points
        // text are hidden.
        if (context.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            // The rate is looked up with a fixed identifier string, and Utils turns the line total
            // into points at that rate.
            double itemRate = Utils.getPointRate(context, "825362de-db45-11e7-960e-00155dc90735");
            double points = Utils.getPointForAmount(itemPrice, itemRate);
            String totalPoints = Utils.formatDecimalAndRounded(context, points, "#.##") + " " + context.getString(R.string.elite_sdk_pts);
            ((SimpleViewHolder) holder).binding.tvItemPoint.setText(totalPoints);
        } else {
            ((SimpleViewHolder) holder).binding.divider.setVisibility(View.GONE);
            ((SimpleViewHolder) holder).binding.tvItemPoint.setVisibility(View.GONE);
        }

        ((SimpleViewHolder) holder).binding.tvItemDes.setText(productName);
        String quantity = data.get(position).getQuantity() + "";
        ((SimpleViewHolder) holder).binding.tvQuantity.setText(quantity);

        if (data.get(position).getProduct().getCategoryId().equalsIgnoreCase(AppConfig.categoryId)) {
            ((SimpleViewHolder) holder).binding.llQuantity.setVisibility(View.VISIBLE);
        } else {
            ((SimpleViewHolder) holder).binding.llQuantity.setVisibility(View.VISIBLE);
        }

        ((SimpleViewHolder) holder).binding.btnPlus.setOnClickListener(new CartItemClickListener2(this, position, 0));
        ((SimpleViewHolder) holder).binding.btnMinus.setOnClickListener(new CartItemClickListener2(this, position, 1));
        ((SimpleViewHolder) holder).binding.tvItemRemove.setOnClickListener(new CartItemClickListener2(this, position, 2));
        ((SimpleViewHolder) holder).binding.tvItemSaveForLater.setOnClickListener(new CartItemClickListener2(this, position, 3));

        // Runs on every bind, so totals are recomputed each time a row is bound.
        presenter.updateCartTotals(data);
    }

    @Override
    public void setCartCount(CartModel response, boolean isBuyCoins) {
        // If the reply has no product list, both branches are skipped and the cart keeps its rows.
        // Otherwise the list is emptied, when it has rows, and refilled from the reply.
        if (response.getCartProducts() != null && data.size() > 0) {
            data.clear();
        }
        if (response.getCartProducts() != null) {
            data.addAll(response.getCartProducts());
            // The count comes from Utils applied to the new list and is kept in a static field
            // shared through MerchandiseActivity.
            MerchandiseActivity.cartCount = Utils.getMerchandiseProductsCount(data);
            presenter.updateCartTotals(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onCartResponseError(String errorMsgs) {
    }
}
