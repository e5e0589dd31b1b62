/*
 * Shows a list of offers as rows with a logo and a name, and reports the tapped row's offer to an
 * optional listener. onCreateViewHolder inflates a row, and the ExclusiveViewHolder binds its
 * fields through ButterKnife. onBindViewHolder then fills those fields from the offer at that
 * position. The logo comes from a URL built from the first category's SKU, or from a placeholder
 * drawable when there is no usable SKU.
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
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;
import java.util.Random;

public class HomeSellableOffersAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<HomeOffersModel> offers;
    public String imageBaseUrl = "https://images.offers-cdn.example/other/offers/categories/";
    // Listener for item click events
    public HomeSellableOffersAdapter.OnItemOfferClick listener;


    public HomeSellableOffersAdapter(Context context, ArrayList<HomeOffersModel> offers, OnItemOfferClick listener) {
        this.context = context;
        this.offers = offers;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // offers must be non-null, and every entry is shown with no cap on the count.
        return offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HomeSellableOffersAdapter.ExclusiveViewHolder exclusiveViewHolder = (HomeSellableOffersAdapter.ExclusiveViewHolder) holder;

        // All three checks must pass before the SKU is used: a null or empty category list, or an
        // empty first SKU, falls back to the placeholder.
        if (offers.get(position).getOfferCategories() != null && !offers.get(position).getOfferCategories().isEmpty()
                && !TextUtils.isEmpty(offers.get(position).getOfferCategories().get(0).getSKU())) {

            // For SKU "Food" and a random draw of 2, the URL ends in "food-3.png". Because
            // nextInt(5)+1 yields 1 to 5, the same row may show a different variant each time it
            // is bound.
            String imageURL = imageBaseUrl
                    + offers.get(position).getOfferCategories().get(0).getSKU().toLowerCase()
                    + "-" + (new Random().nextInt(5) + 1) + ".png";
            exclusiveViewHolder.ivOffersLogo.loadImageWithPlaceholder(context, imageURL,
                    R.drawable.ic_elite_sdk_egv_placeholder);
        } else {
            exclusiveViewHolder.ivOffersLogo.setDrawableFromResource(context,
                    R.drawable.ic_elite_sdk_egv_placeholder);
        }
        exclusiveViewHolder.txtOffersName.setText(offers.get(position).getName());

        // The handler looks up the offer by the position passed to this bind call, not by the
        // holder's current position. With a null listener, taps do nothing.
        exclusiveViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOfferClick(offers.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_adapter_home_sellable_offers,
                parent, false);
        return new HomeSellableOffersAdapter.ExclusiveViewHolder(view);

    }

    public class ExclusiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.ivOffersLogo)
        public CustomImageView ivOffersLogo;

        @BindView(R2.id.txtOffersName)
        public CustomTextView txtOffersName;

        public View rootView;

        public ExclusiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    public interface OnItemOfferClick {
        void onOfferClick(HomeOffersModel homeOffersModel);
    }
}
