/*
 * Shows offers as brand-logo tiles in a RecyclerView, with one row for every entry in offers.
 * onCreateViewHolder inflates the exclusive-deals row and wraps it in HomeOfferViewHolder, whose
 * logo view ButterKnife binds. onBindViewHolder chooses a logo image for the offer and wires a row
 * tap to HomePageApiPresenter.openOfferDetails with false as the last argument. The constructor
 * stores the offers list itself rather than a copy, so the caller and the adapter share it.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.eliteoffers.apimanager.HomePageApiPresenter;
import com.pelrolia.cboi.eliteoffers.models.HomeImages;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;
import java.util.Objects;

public class HomeDealsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor always replaces this empty list with its argument.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    public BaseActivity activity;

    public HomeDealsListAdapter(BaseActivity activity, ArrayList<HomeOffersModel> offers) {
        this.activity = activity;
        this.offers = offers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elite_sdk_item_exclusive_deals, parent, false);
        return new HomeOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeOfferViewHolder holder1 = (HomeOfferViewHolder) holder;
        // A null or empty image list gets the placeholder. A list with no 225-wide ICON entry keeps
        // the placeholder that is set before the search.
        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> homeImages = offers.get(position).getImages();
            // Resetting to the placeholder first means a recycled row does not keep the previous
            // offer's logo while the new image loads.
            holder1.ivBrandLogo.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_egv_placeholder);
            // Load the first icon image that is 225 wide
            for (int j = 0; j < homeImages.size(); j++) {
                // The type check ignores case, so "icon" also matches. Only the first entry that
                // is ICON and exactly 225 wide is loaded: with ICON widths 450 then 225, the
                // second entry is used and the loop stops.
                if (!homeImages.get(j).getImageType().isEmpty() && homeImages.get(j).getImageType().equalsIgnoreCase("ICON")) {
                    if (homeImages.get(j).getWidth() == 225) {
                        String url = homeImages.get(j).getPath();
                        Objects.requireNonNull(holder1).ivBrandLogo.loadImageWithPlaceholder(activity, url, R.drawable.ic_elite_sdk_egv_placeholder);
                        break;
                    }
                }
            }
        } else {
            holder1.ivBrandLogo.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_egv_placeholder);
        }

        // The listener is replaced on every bind. It reads offers at the position passed to this
        // bind, and each tap creates a new presenter to open the details.
        holder1.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageApiPresenter presenter = new HomePageApiPresenter();
                presenter.openOfferDetails(offers.get(position), activity, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every offer gets a row here, while HomePageDealsAdapter caps its count at five.
        return offers.size();
    }

    /**
     * Holds the ButterKnife-bound logo view and the row's root view, which takes the tap listener
     * in onBindViewHolder.
     */
    public class HomeOfferViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ivBrandLogo)
        public CustomImageView ivBrandLogo;

        public View rootView;

        public HomeOfferViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills ivBrandLogo from the row layout, and throws if the layout lacks that view.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
