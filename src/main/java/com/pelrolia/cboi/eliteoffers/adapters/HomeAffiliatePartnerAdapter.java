/*
 * Shows up to five affiliate partner offers, each with a logo, a brand name and an optional
 * multiplier badge, and opens the affiliate dialog for the tapped offer. onBindViewHolder sets the
 * click handler, then picks a logo from the offer's images, then formats the badge from the
 * incentive type and value. getItemCount caps how many offers are shown, whatever the list length.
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
import com.pelrolia.cboi.eliteoffers.models.HomeImages;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HomeAffiliatePartnerAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();

    public HomeAffiliatePartnerAdapter(Context context, ArrayList<HomeOffersModel> offers) {
        this.context = context;
        this.offers = offers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_adapter_affiliate_partners, parent, false);
        return new AffilliateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Final copy for the click listener, which passes the offer id at this position to
        // Utils.callAffiliateDialog together with the adapter context.
        final int itemPosition = position;
        ((AffilliateHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.callAffiliateDialog(offers.get(itemPosition).getId(), context);
            }
        });

        // A null or empty image list skips the search entirely and shows the placeholder.
        if (offers.get(position).getImages() == null || offers.get(position).getImages().size() <= 0) {
            ((AffilliateHolder) holder).ivAffilliatePartners.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
        } else {
            ArrayList<HomeImages> homeImages = offers.get(position).getImages();
            // Loads the first image whose type is "ICON" in any case and whose width is exactly
            // 225. If none matches, nothing is loaded and the view shows the placeholder.
            ((AffilliateHolder) holder).ivAffilliatePartners.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
            for (int i = 0; i < homeImages.size(); i++) {
                // Images with an empty type are skipped before the type and width test.
                if (!homeImages.get(i).getImageType().isEmpty()) {
                    if (homeImages.get(i).getImageType().equalsIgnoreCase("ICON") && homeImages.get(i).getWidth() == 225) {
                        String imagePath = homeImages.get(i).getPath();
                        ((AffilliateHolder) holder).ivAffilliatePartners.loadImageWithPlaceholder(context, imagePath, R.drawable.ic_elite_sdk_egv_placeholder);
                        // Stops at the first match, so a later matching image never replaces it.
                        break;
                    }
                }

            }
        }
        // The badge needs a non-empty incentive type equal to Multiplier, in any case, and a value
        // above zero; Multiplier with 0.0 hides it. A hidden badge is INVISIBLE, so it still keeps
        // its space in the row.
        if (!TextUtils.isEmpty(offers.get(position).getIncentiveType()) &&
                offers.get(position).getIncentiveType().equalsIgnoreCase("Multiplier")
                && offers.get(position).getIncentiveValue() > 0.0) {
            ((AffilliateHolder) holder).textMultiplier.setVisibility(View.VISIBLE);
            // The pattern keeps at most one decimal digit and drops a trailing zero: 3.0 gives 3X,
            // 2.5 gives 2.5X, and 1.25 gives 1.2X under DecimalFormat's default half-even
            // rounding.
            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            ((AffilliateHolder) holder).textMultiplier.setText(decimalFormat.format(offers.get(position).getIncentiveValue()) + "X");
        } else {
            ((AffilliateHolder) holder).textMultiplier.setVisibility(View.INVISIBLE);
        }

        ((AffilliateHolder) holder).txtBrandName.setText(offers.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: eight offers show the first five and three offers show
        // three, so onBindViewHolder never gets a position past 4.
        if (offers.size() > 5) {
            return 5;
        }
        return offers.size();
    }

    public class AffilliateHolder extends RecyclerView.ViewHolder {
        /**
         * Binds the three annotated views from itemView when the holder is created.
         */
        public AffilliateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(AffilliateHolder.this, itemView);
        }

        @BindView(R2.id.ivAffilliatePartners)
        public CustomImageView ivAffilliatePartners;
        @BindView(R2.id.txt_brand_name)
        public CustomTextView txtBrandName;
        @BindView(R2.id.text_multiplier)
        public CustomTextView textMultiplier;
    }
}
