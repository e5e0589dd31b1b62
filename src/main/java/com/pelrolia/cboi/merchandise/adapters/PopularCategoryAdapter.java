/*
 * Shows category groups in a RecyclerView as an image and a name, in a grid or list row layout
 * chosen by the grid flag. Binding loads the group's first image when there is one, otherwise a
 * placeholder, and a tap opens MerchandiseActivity with the group's id as subCategoryId.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R$drawable;
import com.pelrolia.cboi.R$layout;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.models.Group;
import com.pelrolia.cboi.merchandise.models.Images;

import java.util.List;

public class PopularCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Group> groups;
    /**
     * Picks the row layout for every holder; the holder class and binding are the same for both
     * layouts.
     */
    public boolean grid;

    public PopularCategoryAdapter(Context context, List<Group> groups, boolean grid) {
        this.context = context;
        this.groups = groups;
        this.grid = grid;
    }

    @Override
    public int getItemCount() {
        // groups must be non-null; a null list throws here.
        return groups.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(grid ? R$layout.elite_sdk_item_popular_category_grid : R$layout.elite_sdk_item_popular_category, parent, false);
        PopularCategoryViewHolder holder = new PopularCategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PopularCategoryViewHolder viewHolder = (PopularCategoryViewHolder) holder;
        viewHolder.tvTitle.setText(groups.get(position).getName());

        // getImages is a list of lists, and the image is read at [0][0] only after the outer list
        // and its first inner list prove non-null and non-empty; for example [[]] falls back to
        // the placeholder.
        if (groups.get(position).getImages() != null && !groups.get(position).getImages().isEmpty() && groups.get(position).getImages().get(0) != null && !groups.get(position).getImages().get(0).isEmpty()) {
            Images images = groups.get(position).getImages().get(0).get(0);
            viewHolder.ivImage.loadImageWithPlaceholder(context, images.getPath(), R$drawable.ic_elite_sdk_egv_placeholder);
        } else {
            // Setting the placeholder here also replaces any image left on a recycled holder.
            viewHolder.ivImage.setDrawableFromResource(context, R$drawable.ic_elite_sdk_egv_placeholder);
        }

        // position is captured at bind time, so the tap opens the group that sat at that index
        // when the row was bound.
        viewHolder.itemView.setOnClickListener(view -> openSubCategory(position, view));
    }

    private void openSubCategory(int position, View view) {
        Intent intent = new Intent(context, MerchandiseActivity.class);
        intent.putExtra("subCategoryId", groups.get(position).getId());
        context.startActivity(intent);
    }

    public class PopularCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.ivImage)
        public CustomImageView ivImage;
        @BindView(R2.id.tvTitle)
        public CustomTextView tvTitle;

        public PopularCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
