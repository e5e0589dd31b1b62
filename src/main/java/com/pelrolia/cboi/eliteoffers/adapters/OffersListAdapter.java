/*
 * Shows a list of offer rows in a RecyclerView, using a grid or a horizontal row layout chosen by
 * a flag given to the constructor. Binding fills each row from the HomeOffersModel at its
 * position: brand name, logo, title, a buy or know-more label, at most one status tag, and the pin
 * checkbox. Click handlers read the shared offers list using the holder's position at click time,
 * not the bind-time index. A pin click calls the pin or unpin API and then the listener. A row
 * click passes the offer to Utils.onClickOfferItem.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.eliteoffers.OfferUtils;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeImages;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class OffersListAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows. The caller's list is kept by reference, so
     * changes to it show only after a notify call.
     */
    public ArrayList<HomeOffersModel> offers;
    public Context context;
    /**
     * Read only in onCreateViewHolder, so every holder uses the same layout unless the flag
     * changes before new holders are made.
     */
    public boolean gridLayout;
    public OnOfferPinUnpinSelected pinUnpinListener;

    public OffersListAdapter(Context context, ArrayList<HomeOffersModel> response, boolean isGridLayout, OnOfferPinUnpinSelected pinUnpinListener) {
        this.context = context;
        this.offers = response;
        this.gridLayout = isGridLayout;
        this.pinUnpinListener = pinUnpinListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (this.gridLayout) {
            layoutId = R.layout.elite_sdk_item_offers_list;
        } else {
            layoutId = R.layout.elite_sdk_item_offers_list_linear_horizontal;
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new OfferListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        OfferListViewHolder vh = (OfferListViewHolder) holder;

        // TextUtils.isEmpty covers both null and "". The empty-string branch clears text a
        // recycled holder may still show from an earlier offer.
        if (!TextUtils.isEmpty(offers.get(i).getLstBrandDetails().getName())) {
            vh.tvBrandName.setText(offers.get(i).getLstBrandDetails().getName());
        } else {
            vh.tvBrandName.setText("");
        }
        if (offers.get(i).getImages().size() > 0) {
            ArrayList<HomeImages> images = offers.get(i).getImages();
            // The placeholder is set before the search, so a recycled row never keeps the previous
            // offer's logo.
            vh.ivBrandLogo.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
            for (int j = 0; j < images.size(); j++) {
                // Only the first image whose type equals ICON, ignoring case, and whose width is
                // exactly 225 is loaded. For example, [BANNER 600, ICON 100, icon 225] loads the
                // third image.
                if (!images.get(j).getImageType().isEmpty() && images.get(j).getImageType().equalsIgnoreCase("ICON") && images.get(j).getWidth() == 225) {
                    String url = images.get(j).getPath();
                    vh.ivBrandLogo.loadImageWithPlaceholder(context, url, R.drawable.ic_elite_sdk_egv_placeholder);
                    break;
                }
            }
        } else {
            // The placeholder stays when the offer has no images or none of them matches.
            vh.ivBrandLogo.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
        }
        if (!TextUtils.isEmpty(offers.get(i).getName())) {
            vh.tvOfferTitle.setText(offers.get(i).getName());
        } else {
            vh.tvOfferTitle.setText("");
        }
        // Exactly one of the two labels is visible: Buy Now for sellable offers, Know More
        // otherwise.
        if (offers.get(i).isSellable()) {
            vh.tvKnowMore.setVisibility(View.GONE);
            vh.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            vh.tvKnowMore.setVisibility(View.VISIBLE);
            vh.tvBuyNow.setVisibility(View.GONE);
        }

        boolean isOfferExpiringWithinWeek = OfferUtils.isExpiringWithinWeek(offers.get(i).getEndDate());

        // Only one tag shows. Expiring soon wins over trending, and trending wins over new. For
        // example, a trending offer that ends in three days shows the red expiring-soon tag. When
        // none of the three applies, the tag is hidden.
        if (isOfferExpiringWithinWeek) {
            vh.tvOfferTag.setVisibility(View.VISIBLE);
            vh.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_expiring_soon));
            vh.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_red_background));
        } else if (offers.get(i).isTrending()) {
            vh.tvOfferTag.setVisibility(View.VISIBLE);
            vh.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_trending));
            vh.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_yellow_background));
        } else {
            if (OfferUtils.isWithinLastWeek(offers.get(i).getStartDate())) {
                vh.tvOfferTag.setVisibility(View.VISIBLE);
                vh.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_new_offer));
                vh.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
            } else {
                vh.tvOfferTag.setVisibility(View.GONE);
            }
        }

        // Set on every bind because recycled holders keep the previous row's checked state.
        if (offers.get(i).isPinned()) {
            vh.cbPinned.setChecked(true);
        } else {
            vh.cbPinned.setChecked(false);
        }

        // Toggles the pin state on the server and notifies the listener
        vh.cbPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions may have shifted since binding, so the current adapter position is
                // used. NO_POSITION means the item is no longer laid out in the adapter, and the
                // click is ignored.
                int pos = vh.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The choice follows the model's pinned flag, not the checkbox, which the click
                // has already toggled. The API call is made before the listener is told.
                if (offers.get(pos).isPinned()) {
                    EliteOffersListApiManager.getInstance().offerUnpin(context, offers.get(pos).getId());
                    pinUnpinListener.onOfferUnpinned(offers.get(pos).getId(), pos);
                } else {
                    EliteOffersListApiManager.getInstance().offerPin(context, offers.get(pos).getId());
                    pinUnpinListener.onOfferPinned(offers.get(pos).getId(), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        if (offers != null && !offers.isEmpty()) {
            return offers.size();
        } else {
            return 0;
        }
    }

    /**
     * An inner class, so its click handler can reach the adapter's offers and context.
     */
    public class OfferListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ivBrandLogo)
        public CustomImageView ivBrandLogo;
        @BindView(R2.id.tvBrandName)
        public CustomTextView tvBrandName;
        @BindView(R2.id.tvOfferTitle)
        public CustomTextView tvOfferTitle;
        @BindView(R2.id.tvKnowMore)
        public CustomTextView tvKnowMore;
        @BindView(R2.id.tvBuyNow)
        public CustomTextView tvBuyNow;
        @BindView(R2.id.tvOfferTag)
        public CustomTextView tvOfferTag;
        @BindView(R2.id.cb_pinned)
        public AppCompatCheckBox cbPinned;

        public OfferListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
            // Installed once per holder when it is created, so the offer is looked up by position
            // on each click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Passes the offer id, its brand name and the whole model for that position.
                    Utils.onClickOfferItem(context, offers.get(getAdapterPosition()).getId(), offers.get(getAdapterPosition()).getLstBrandDetails().getName(), offers.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * The position passed is the one the item had when the pin box was clicked.
     */
    public interface OnOfferPinUnpinSelected {

        /**
         * Called right after offerUnpin has been invoked for the same id.
         */
        void onOfferUnpinned(String offerId, int position);

        /**
         * Called right after offerPin has been invoked for the same id.
         */
        void onOfferPinned(String offerId, int position);
    }
}
