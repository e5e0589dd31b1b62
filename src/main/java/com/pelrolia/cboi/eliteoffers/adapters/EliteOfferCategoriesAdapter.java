/*
 * Feeds a RecyclerView with elite offer categories, drawing each as a card in a grid or a linear
 * row, and opens that category's offer list when a card is tapped. onCreateViewHolder picks the
 * row layout from isGrid, and the holder binds its views with ButterKnife and installs the click
 * handler. onBindViewHolder fills in the name, the trimmed description, the first image and a
 * background colour chosen by position. A click adds an EliteOfferListFragment to the host
 * activity named by the context, so the adapter only navigates when its context is one of those
 * two activities.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.fragements.EliteOfferListFragment;
import com.pelrolia.cboi.eliteoffers.models.EliteOfferCategoriesResponse.ElitePageData;

import java.util.ArrayList;

public class EliteOfferCategoriesAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ElitePageData> categories;
    /**
     * Set once at construction; it decides the layout for every row created afterwards.
     */
    public boolean isGrid;

    public EliteOfferCategoriesAdapter(Context context, ArrayList<ElitePageData> categories, boolean isGrid) {
        this.context = context;
        this.categories = categories;
        this.isGrid = isGrid;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts must hold the four views the holder binds, since viewType is ignored and
        // only isGrid chooses between them.
        View view = LayoutInflater.from(parent.getContext()).inflate(isGrid ? R.layout.elite_sdk_item_elite_category_grid : R.layout.elite_sdk_item_elite_category_linear, parent, false);
        return new CategoriesViewHolder(view);
    }

    /**
     * Background colour is chosen by testing position 0, then position 1, then divisibility by 4,
     * 3 and 2 in that order, and the first matching test wins: 2 gives blue, 3 green, 4 sky, 5
     * orange, 6 green rather than blue, 8 sky, and 12 sky rather than green.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CategoriesViewHolder) holder).txtCategoryName.setText(categories.get(position).getName());
        ((CategoriesViewHolder) holder).txtCategoryDescription.setText(TextUtils.isEmpty(categories.get(position).getDescription()) ? "" : categories.get(position).getDescription().trim());

        // Only the first image's path is used; with no images, or an empty list, the placeholder
        // drawable is shown directly.
        if (categories.get(position).getImages() != null && !categories.get(position).getImages().isEmpty()) {
            ((CategoriesViewHolder) holder).imgCategory.loadImageWithPlaceholder(context, categories.get(position).getImages().get(0).getPath(), R.drawable.ic_elite_sdk_egv_placeholder);
        } else {
            ((CategoriesViewHolder) holder).imgCategory.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
        }
        // Card background colour cycles with the item position
        if (position == 0) {
            ((CategoriesViewHolder) holder).cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_sky));
        } else if (position == 1) {
            ((CategoriesViewHolder) holder).cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_pink));
        } else if (position % 4 == 0) {
            ((CategoriesViewHolder) holder).cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_sky));
        } else if (position % 3 == 0) {
            ((CategoriesViewHolder) holder).cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_green));
        } else if (position % 2 == 0) {
            ((CategoriesViewHolder) holder).cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_blue));
        } else {
            ((CategoriesViewHolder) holder).cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_orange));
        }
    }

    @Override
    public int getItemCount() {
        // Every element of categories becomes a row, so the list passed to the constructor sets
        // the count.
        return categories.size();
    }


    /**
     * An inner, non-static class, so the click handler can reach the adapter's context and
     * categories.
     */
    public class CategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.card_parent)
        public CardView cardParent;
        @BindView(R2.id.img_category)
        public CustomImageView imgCategory;
        @BindView(R2.id.txt_category_name)
        public CustomTextView txtCategoryName;
        @BindView(R2.id.txt_category_description)
        public CustomTextView txtCategoryDescription;

        public CategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(CategoriesViewHolder.this, itemView);

            // The position is read with getAdapterPosition at click time rather than fixed at
            // creation, because holders are reused for different rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EliteOfferCategoriesAdapter.this.context instanceof EliteHomeActivity) {
                        ((EliteHomeActivity) EliteOfferCategoriesAdapter.this.context).addFragment(EliteOfferListFragment.newInstance(categories.get(getAdapterPosition()).getId(), categories.get(getAdapterPosition()).getName(), categories.get(getAdapterPosition()).getBanners(), true, false, false, "0.0", "0.0", null, false, null, null, 20), R.id.containerBase, true);
                    } else {
                        // Each host activity receives the fragment in its own container id; with
                        // any other context the click does nothing.
                        if (EliteOfferCategoriesAdapter.this.context instanceof EliteOfferActivity) {
                            ((EliteOfferActivity) EliteOfferCategoriesAdapter.this.context).addFragment(EliteOfferListFragment.newInstance(categories.get(getAdapterPosition()).getId(), categories.get(getAdapterPosition()).getName(), categories.get(getAdapterPosition()).getBanners(), true, false, false, "0.0", "0.0", null, false, null, null, 20), R.id.fragmentContainer, true);
                        }
                    }
                }
            });
        }
    }
}
