/*
 * Shows purchased offers in a RecyclerView, one row per list element, with a grid or linear row
 * layout chosen once by the isGrid flag. Each row holder is bound through ButterKnife and filled
 * in onBindViewHolder from the offer at its position.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.eliteoffers.models.BrandImagesModel;
import com.pelrolia.cboi.eliteoffers.models.PurchasedOfferDetailsModel;

import java.util.ArrayList;

public class EliteCollectedOfferAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list need a notify call on this
     * adapter to appear. It must not be null, because getItemCount reads its size.
     */
    public ArrayList<PurchasedOfferDetailsModel> offers;
    public boolean isGrid;

    public class CollectedOffer extends RecyclerView.ViewHolder {

        @BindView(R2.id.img_offer)
        public CustomImageView imgOffer;
        @BindView(R2.id.tv_offer_details)
        public CustomTextView tvOfferDetails;
        @BindView(R2.id.tv_brand_name)
        public CustomTextView tvBrandName;
        @BindView(R2.id.tv_validity)
        public CustomTextView tvValidity;

        public CollectedOffer(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every row gets a new listener instance of the same class.
            itemView.setOnClickListener(new EliteCollectedOfferAdapter$CollectedOffer$1());
        }
    }

    public EliteCollectedOfferAdapter(Context context, ArrayList<PurchasedOfferDetailsModel> offers, boolean isGrid) {
        this.context = context;
        this.offers = offers;
        this.isGrid = isGrid;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one kind of row, and isGrid decides its
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                isGrid ? R.layout.elite_sdk_view_collected_offer_grid : R.layout.elite_sdk_view_collected_offer_linear, parent, false);
        return new EliteCollectedOfferAdapter.CollectedOffer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectedOffer ci = (CollectedOffer) holder;
        ci.tvOfferDetails.setText(offers.get(position).getOfferName());
        ci.tvBrandName.setText(offers.get(position).getBrandName());
        // TextUtils.isEmpty treats null and empty alike, so both leave the validity line blank.
        // Otherwise the line reads the valid-upto string, a space and the end date as converted by
        // Utils.convertOffersDate.
        ci.tvValidity.setText(TextUtils.isEmpty(offers.get(position).getOfferEndDate()) ? "" :
                (context.getResources().getString(R.string.elite_sdk_txt_offer_valid_upto) + " " +
                        Utils.convertOffersDate(offers.get(position).getOfferEndDate())));
        // Only the first brand image is used. Its element is read as BrandImagesModel, so another
        // element type would throw ClassCastException. With no images the placeholder is set
        // directly.
        if (offers.get(position).getBrandImages() != null && !offers.get(position).getBrandImages().isEmpty())
            ci.imgOffer.loadImageWithPlaceholder(context, ((BrandImagesModel) offers.get(position).getBrandImages().get(0)).getPath(),
                    R.drawable.ic_elite_sdk_egv_placeholder);
        else
            ci.imgOffer.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
