/*
 * Shows sales products in a RecyclerView in one of two row layouts, with price, optional points, a
 * struck-through original price, a discount badge and an optional wish-list checkbox. homeLayout
 * picks the layout and caps the list at five rows, and wishListEnabled decides whether the
 * checkbox shows. Row taps go to the ItemClickListener passed in. Checkbox taps go to
 * SalesListAdapter$1, which reads this adapter's products and context and the holder's views.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R$bool;
import com.pelrolia.cboi.R$drawable;
import com.pelrolia.cboi.R$layout;
import com.pelrolia.cboi.R$string;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;

import unnamed.UiHelpers;
import java.util.List;

public class SalesListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SalesProductModel.Products> products;
    /**
     * The card click lambda calls this without a null check.
     */
    public ItemClickListener itemClickListener;
    /**
     * Chooses both the row layout in onCreateViewHolder and the five-row cap in getItemCount.
     */
    public boolean homeLayout;
    public boolean wishListEnabled;

    public SalesListAdapter(Context context, List<SalesProductModel.Products> products, boolean homeLayout, boolean wishListEnabled, ItemClickListener itemClickListener) {
        this.context = context;
        this.products = products;
        this.itemClickListener = itemClickListener;
        this.homeLayout = homeLayout;
        this.wishListEnabled = wishListEnabled;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; with homeLayout, 8 products give 5 rows and 3 products give
        // 3.
        if (products != null) {
            // The home layout shows at most five products
            return homeLayout ? (products.size() > 5 ? 5 : products.size()) : products.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(homeLayout ? R$layout.elite_sdk_item_products_home : R$layout.elite_sdk_item_sales_product, parent, false);
        SalesViewHolder holder = new SalesViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SalesViewHolder viewHolder = (SalesViewHolder) holder;
        viewHolder.tvProductName.setText(products.get(position).getName());

        // Images are a list of lists; only [0][0] is loaded, after null and empty checks on the
        // outer list and its first inner list.
        if (products.get(position).getImages() != null && !products.get(position).getImages().isEmpty() && products.get(position).getImages().get(0) != null && !products.get(position).getImages().get(0).isEmpty()) {
            viewHolder.ivProductImg.loadImageWithPlaceholder(context, products.get(position).getImages().get(0).get(0).getPath(), R$drawable.ic_elite_sdk_merchandise_placeholder);
        }

        double offerPrice = products.get(position).getOfferPrice();
        double originalPrice = products.get(position).getMaxRetailPrice();
        StringBuilder priceBuilder = new StringBuilder();
        // UiHelpers builds the text from the elite_sdk_Rs string and a " " separator, then
        // StringBuilder.append(double) adds the offer price, so 499 shows as 499.0.
        UiHelpers.appendResourceString(context.getResources(), R$string.elite_sdk_Rs, priceBuilder, " ");
        viewHolder.tvProductPrice.setText(priceBuilder.append(offerPrice).toString());
        // The elite_sdk_show_points boolean resource decides whether points show. Points come from
        // Utils.getPointForAmount, using the offer price and the rate that Utils.getPointRate
        // returns for the fixed identifier string.
        if (context.getResources().getBoolean(R$bool.elite_sdk_show_points)) {
            viewHolder.tvProductPoint.setText(Utils.getPointForAmount(offerPrice, Utils.getPointRate(context, "825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R$string.elite_sdk_pts));
        } else {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.tvProductPoint.setVisibility(View.GONE);
        }

        // The original price shows, struck through, only when the offer is lower; offer 400 with
        // MRP 500 shows both, and equal prices leave the text empty.
        if (offerPrice < originalPrice) {
            StringBuilder originalPriceBuilder = new StringBuilder();
            UiHelpers.appendResourceString(context.getResources(), R$string.elite_sdk_Rs, originalPriceBuilder, " ");
            viewHolder.tvOriginalPrice.setText(originalPriceBuilder.append(originalPrice).toString());
            viewHolder.tvOriginalPrice.setPaintFlags(viewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.tvOriginalPrice.setText("");
        }

        if (products.get(position).getDiscount() > 0) {
            // A recycled holder may still have the badge hidden by an earlier row, so it is made
            // visible again before new text is set.
            if (viewHolder.tvProductDiscount.getVisibility() == View.INVISIBLE) {
                viewHolder.tvProductDiscount.setVisibility(View.VISIBLE);
            }
            // Math.round turns a discount of 12.5 into 13, shown as "13% OFF".
            viewHolder.tvProductDiscount.setText(Math.round(products.get(position).getDiscount()) + "% OFF");
        } else {
            viewHolder.tvProductDiscount.setVisibility(View.INVISIBLE);
        }

        viewHolder.cvProductItem.setOnClickListener(view -> {
            itemClickListener.onItemClick(view, position, products.get(position));
        });
        if (!wishListEnabled)
            viewHolder.cbWishListed.setVisibility(View.GONE);
        else {

            // The checked state is read again from Utils.isMerchandiseWishListed on every bind, so
            // a recycled holder does not keep an earlier row's state.
            viewHolder.cbWishListed.setChecked(Utils.isMerchandiseWishListed(products.get(position).getId()));

            // A new listener is made on each bind, holding this adapter, the holder and the bound
            // position.
            viewHolder.cbWishListed.setOnClickListener(new SalesListAdapter$1(this, viewHolder, position));
        }

    }


    /**
     * Gets the tapped card view, the row position and the product at that position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, SalesProductModel.Products products);
    }

    public class SalesViewHolder extends RecyclerView.ViewHolder {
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

        public SalesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
