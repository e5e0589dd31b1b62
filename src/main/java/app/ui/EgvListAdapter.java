/*
 * Shows at most ten e-gift voucher products as cards with an image and a name, and reports a
 * tapped card's product id through a StringCallback2. onCreateViewHolder finds the four required
 * child views and wraps them in a binding and EgvViewHolder. onBindViewHolder reads the product at
 * that position from egvItems, sets the shadow style, image and name, and attaches the click.
 * Filtering is handed to an EgvProductFilter built around this adapter, which keeps filteredItems
 * beside the full list.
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
import java.util.List;

public final class EgvListAdapter extends RecyclerView.Adapter implements Filterable {
    public final List egvItems;
    public final FragmentActivity activity;
    public final StringCallback2 listener;
    public final ArrayList filteredItems;
    /**
     * Always true from the constructor, so the name label is always filled and the GONE branch is
     * not taken.
     */
    public final boolean showName;

    public EgvListAdapter(FragmentActivity context, List egvItems, StringCallback2 listener) {
        this.activity = context;
        this.egvItems = egvItems;
        this.listener = listener;
        showName = true;

        // egvItems must be non-null here, because copying a null collection into a new ArrayList
        // throws NullPointerException.
        filteredItems = new ArrayList<>(egvItems);
    }

    @Override
    public int getItemCount() {
        if (egvItems != null) {
            // Caps the row count at ten: 25 products give 10 rows, 4 give 4, and a null list gives
            // none.
            if (egvItems.size() > 10)
                return 10;
            else
                return egvItems.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_new_egv_layout, parent, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception below names that view, e.g. a missing tvEgvName reports that id.
        int missingId = R.id.cv;
        CardView cv = (CardView) ViewBindings.findChildViewById(view, R.id.cv);
        if (cv != null) {
            missingId = R.id.ivEgvPic;
            CustomImageView ivEgvPic = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivEgvPic);
            if (ivEgvPic != null) {
                missingId = R.id.ll_card_view;
                LinearLayout llCardView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_card_view);
                if (llCardView != null) {
                    missingId = R.id.tvEgvName;
                    CustomTextView tvEgvName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvEgvName);
                    if (tvEgvName != null) {
                        ItemNewEgvLayoutBinding binding = new ItemNewEgvLayoutBinding((LinearLayout) view, cv,
                                ivEgvPic, llCardView, tvEgvName);
                        return new EgvViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EgvViewHolder egvViewHolder = (EgvViewHolder) holder;

        // With the shadow flag set, the inner layout's background is removed; otherwise the card's
        // elevation is set to zero. Exactly one of the two is switched off.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow))
            egvViewHolder.binding.llCardView.setBackground(null);
        else
            egvViewHolder.binding.cv.setCardElevation(0);

        // Only the first image's URL is used; an empty image list shows the placeholder directly,
        // so a recycled row does not keep an older picture.
        if (!((EgvProductModel) egvItems.get(position)).getImageList().isEmpty()) {
            egvViewHolder.binding.ivEgvPic.loadImageWithPlaceholder(activity,
                    R.drawable.ic_elite_sdk_egv_placeholder,
                    ((ProductImageModel) ((EgvProductModel) egvItems.get(position)).getImageList().get(0)).getUrl());

        } else {
            egvViewHolder.binding.ivEgvPic.setImageResource(R.drawable.ic_elite_sdk_egv_placeholder);
        }
        if (showName) {
            // A null or empty name clears the label's text.
            if (!TextUtils.isEmpty(((EgvProductModel) egvItems.get(position)).getName())) {
                egvViewHolder.binding.tvEgvName.setVisibility(View.VISIBLE);
                egvViewHolder.binding.tvEgvName.setText(((EgvProductModel) egvItems.get(position)).getName());
            } else {
                egvViewHolder.binding.tvEgvName.setText("");
            }
        } else egvViewHolder.binding.tvEgvName.setVisibility(View.GONE);
        // The click reports the id of the voucher bound at that position.
        egvViewHolder.itemView.setOnClickListener(v -> listener.onResult(((EgvProductModel) egvItems.get(position)).getId()));

    }

    @Override
    public Filter getFilter() {
        return new EgvProductFilter(this);
    }
}
