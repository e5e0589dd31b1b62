/*
 * Lists nearby offers as cards, each showing a brand logo and name, an offer title, a store
 * address, a distance, a buy or know-more action and a status tag. The gridLayout flag, set at
 * construction, picks the grid or linear card layout and decides whether the list is capped at
 * five. onBindViewHolder fills a NearByViewHolder from the offer at its position, resetting each
 * view so recycled cards carry nothing over. Tapping a card opens EliteOfferActivity when hosted
 * by EliteHomeActivity. In other hosts it branches on the offer type to an affiliate dialog, a
 * deals screen or an OffersDetailFragment.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.eliteoffers.OfferUtils;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.fragements.OffersDetailFragment;
import com.pelrolia.cboi.eliteoffers.models.HomeImages;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.eliteoffers.models.StoreDetailsModel;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public class NearByOffersAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<HomeOffersModel> offers;
    /**
     * Read by getItemCount for the cap and by onCreateViewHolder for the layout.
     */
    public boolean gridLayout = false;

    public NearByOffersAdapter(Context context, ArrayList<HomeOffersModel> offers, boolean gridLayout) {
        this.context = context;
        this.offers = offers;
        this.gridLayout = gridLayout;

    }

    @Override
    public int getItemCount() {
        // A null list gives 0. With 8 offers, the grid shows all 8 and the linear list shows
        // min(8, 5) = 5, so only the first five offers are bound there.
        return offers!=null?(gridLayout?offers.size():Math.min(offers.size(), 5)):0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NearByViewHolder byViewHolder = (NearByViewHolder) holder;
        // getLstBrandDetails must return non-null for every bound offer. An empty name clears the
        // text so a recycled card does not keep the previous brand.
        if (!TextUtils.isEmpty(offers.get(position).getLstBrandDetails().getName())) {
            byViewHolder.tvBrandName.setText(offers.get(position).getLstBrandDetails().getName());
        } else {
            byViewHolder.tvBrandName.setText("");
        }

        if (!TextUtils.isEmpty(offers.get(position).getStoreAddress())) {
            byViewHolder.tvStoreAddress.setVisibility(View.VISIBLE);
            byViewHolder.tvStoreAddress.setText(offers.get(position).getStoreAddress());
        } else {
            // GONE rather than INVISIBLE, so the card takes no space for an address when there is
            // none.
            byViewHolder.tvStoreAddress.setVisibility(View.GONE);
        }

        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> lstImage = offers.get(position).getImages();
            // The placeholder is set before the search so that, when no image matches, the card
            // does not keep a logo from an earlier offer.
            byViewHolder.ivBrandLogo.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
            for (int index = 0; index < lstImage.size(); index++) {
                // Only the first image whose type is ICON, in any letter case, and whose width is
                // exactly 225 is loaded, and the loop stops there. getImageType must not return
                // null.
                if (!lstImage.get(index).getImageType().isEmpty() && lstImage.get(index).getImageType().equalsIgnoreCase("ICON")) {
                    if (lstImage.get(index).getWidth() == 225) {
                        String url = lstImage.get(index).getPath();
                        byViewHolder.ivBrandLogo.loadImageWithPlaceholder(context, url, R.drawable.ic_elite_sdk_egv_placeholder);
                        break;
                    }
                }
            }
        } else {
            byViewHolder.ivBrandLogo.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
        }

        byViewHolder.tvOfferTitle.setText(!TextUtils.isEmpty(offers.get(position).getName()) ? offers.get(position).getName() : "");

        // Exactly one of the two actions is shown: buy now for sellable offers, know more
        // otherwise.
        if (offers.get(position).isSellable()) {
            byViewHolder.tvKnowMore.setVisibility(View.GONE);
            byViewHolder.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            byViewHolder.tvKnowMore.setVisibility(View.VISIBLE);
            byViewHolder.tvBuyNow.setVisibility(View.GONE);
        }

        // Only one tag shows, chosen in this order: expiring within a week, then trending, then
        // started within the last week. An offer that is both trending and expiring soon therefore
        // shows the red expiring tag.
        if (OfferUtils.isExpiringWithinWeek(offers.get(position).getEndDate())) {
            byViewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            byViewHolder.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_expiring_soon));
            byViewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_red_background));
        } else if (offers.get(position).isTrending()) {
            byViewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            byViewHolder.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_trending));
            byViewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_yellow_background));

        } else if (OfferUtils.isWithinLastWeek(offers.get(position).getStartDate())) {
            byViewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            byViewHolder.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_new_offer));
            byViewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
        } else {
            // The tag is hidden explicitly so a recycled card does not keep the tag from its last
            // offer.
            byViewHolder.tvOfferTag.setVisibility(View.GONE);
        }

        byViewHolder.llLocation.setVisibility(View.VISIBLE);
        // The distance is appended as is, so a value of 2.5 shows as "2.5 KM"; no rounding or unit
        // conversion happens here.
        byViewHolder.tvDistance.setText(offers.get(position).getDistance() + " KM");

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen per adapter, not per viewType, since every holder is built the same
        // way.
        View v = LayoutInflater.from(parent.getContext()).inflate(gridLayout ?
                R.layout.elite_sdk_item_offer_near_by_grid : R.layout.elite_sdk_item_offer_near_by_linear,
                parent, false);
        return new NearByViewHolder(v);
    }

    public class NearByViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R2.id.tv_distance)
        public CustomTextView tvDistance;

        @BindView(R2.id.ll_location)
        public LinearLayout llLocation;

        @BindView(R2.id.tvStoreAddress)
        public CustomTextView tvStoreAddress;

        public NearByViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, so the offer matches the
                    // card's current place in the list.
                    String offerID = offers.get(getAdapterPosition()).getId();
                    String offerTitle = offers.get(getAdapterPosition()).getLstBrandDetails().getName();
                    HomeOffersModel offer = offers.get(getAdapterPosition());
                    ArrayList<StoreDetailsModel> storeDetailsModels = offers.get(getAdapterPosition()).getStoreDetails();

                    // The host context decides the route. From the home activity, the offer id,
                    // brand name, store list and type are passed as extras.
                    if (context instanceof EliteHomeActivity) {
                        // From the home screen, open the offers activity for this offer
                        Intent intent = new Intent(context, EliteOfferActivity.class);
                        intent.putExtra("offer_id", offerID);
                        intent.putExtra("offer_title", offerTitle);
                        intent.putParcelableArrayListExtra("store_list", storeDetailsModels);
                        intent.putExtra("store_offer_type", offer.getType());
                        context.startActivity(intent);
                    } else {
                        // getType must be non-null here. The comparisons ignore case, so
                        // "affiliate" and "AFFILIATE" both take the affiliate path.
                        if (offer.getType().equalsIgnoreCase("Affiliate")) {
                            Utils.callAffiliateDialog(offer.getId(), context);
                        } else if (offer.getType().equalsIgnoreCase("Deal")) {
                            Intent intent = new Intent(context, MerchandiseActivity.class);
                            intent.putExtra("deals_url", offer.getOnlineUrl());
                            context.startActivity(intent);
                        } else {
                            // Any other type opens the detail fragment with the offer id and brand
                            // name. This path casts the context to EliteOfferActivity, so the
                            // adapter must be hosted by that activity whenever the context is not
                            // EliteHomeActivity.
                            Fragment frag = new OffersDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("offer_id", offerID);
                            bundle.putString("offer_title", offerTitle);
                            frag.setArguments(bundle);

                            ((EliteOfferActivity) context).addFragment(frag, R.id.fragmentContainer, true);
                        }
                    }
                }
            });
        }
    }
}
