/*
 * Shows gift-voucher products in a RecyclerView, one card per EgvProductModel, with an image, an
 * optional name and a click listener. onCreateViewHolder inflates the card layout and looks up its
 * child views into a VoucherItemBinding. onBindViewHolder then fills those views from the item at
 * the bound position. getFilter returns a new EgvProductFilter2 built around this adapter.
 * allItems is taken from items once, at construction, while the rows are always drawn from items.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.egiftcard.models.ProductImageModel;

import java.util.ArrayList;

public final class EgvVoucherAdapter extends RecyclerView.Adapter implements Filterable {
    public final FragmentActivity activity;
    /**
     * Fixed to true in the constructor, so the name check in onBindViewHolder is what decides
     * whether a name shows.
     */
    public final boolean showNames;
    public final ArrayList items;
    /**
     * Shallow copy of the list passed to the constructor. Later changes to items do not change it,
     * but both lists share the same product objects.
     */
    public final ArrayList allItems;
    public final EliteVoucherFragment listener;

    public EgvVoucherAdapter(FragmentActivity activity, ArrayList items, EliteVoucherFragment listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.showNames = true;
        this.allItems = new ArrayList(items);
    }

    @Override
    public Filter getFilter() {
        return new EgvProductFilter2(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        BindingViewHolder5 viewHolder = (BindingViewHolder5) holder;
        // Only the first entry of the product's image list is shown, and an empty list falls back
        // to the placeholder drawable. getImageList() must not return null here, because isEmpty()
        // is called on its result directly.
        if (!((EgvProductModel) items.get(position)).getImageList().isEmpty()) {
            viewHolder.binding.ivEgvPic.loadImageWithPlaceholder(activity, R.drawable.ic_elite_sdk_egv_placeholder, ((ProductImageModel) ((EgvProductModel) items.get(position)).getImageList().get(0)).getUrl());
        } else {
            viewHolder.binding.ivEgvPic.setImageResource(R.drawable.ic_elite_sdk_egv_placeholder);
        }
        // When the resource flag is true, the inner layout's background is cleared and the card
        // keeps its elevation. When it is false, the card's elevation is set to 0.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow)) {
            viewHolder.binding.llGiftVoucher.setBackground(null);
        } else {
            viewHolder.binding.cardView.setCardElevation(0.0f);
        }
        if (showNames) {
            if (!TextUtils.isEmpty(((EgvProductModel) items.get(position)).getName())) {
                viewHolder.binding.tvEgvName.setVisibility(View.VISIBLE);
                viewHolder.binding.tvEgvName.setText(((EgvProductModel) items.get(position)).getName());
            } else {
                viewHolder.binding.tvEgvName.setVisibility(View.GONE);
            }
        } else {
            viewHolder.binding.tvEgvName.setVisibility(View.GONE);
        }
        // The listener keeps the position from this bind, so if rows move without a rebind it
        // still refers to the old index.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 23));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // id is moved to each required child just before that child is looked up. If a child is
        // missing, the exception below therefore names the first view that was not found.
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_voucher_layout, parent, false);
        CardView cardView = (CardView) view;
        int id = R.id.ivEgvPic;
        CustomImageView ivEgvPic = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivEgvPic);
        if (ivEgvPic != null) {
            id = R.id.ll_gift_voucher;
            LinearLayout llGiftVoucher = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_gift_voucher);
            if (llGiftVoucher != null) {
                id = R.id.tvEgvName;
                CustomTextView tvEgvName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvEgvName);
                if (tvEgvName != null) {
                    // The root CardView fills both of the first two constructor slots of the
                    // binding.
                    VoucherItemBinding binding = new VoucherItemBinding(cardView, cardView, ivEgvPic, llGiftVoucher, tvEgvName);
                    return new BindingViewHolder5(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
