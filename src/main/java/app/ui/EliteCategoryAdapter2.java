/*
 * Fills a grid of category cards from a list of category page data: each card shows the name, a
 * trimmed description, the first image or a placeholder, and a background colour picked from the
 * row's position. onCreateViewHolder inflates the card layout and looks up its four required
 * children by hand, wrapping them in a binding held by the view holder; onBindViewHolder then
 * reads only that binding. The item count follows the stored list, which is the same reference
 * passed to the constructor, so changes to it show up on the next bind.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse;

import java.util.ArrayList;

public final class EliteCategoryAdapter2 extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * Held as passed in, not copied; each element is cast to ElitePageData when bound, so another
     * element type throws ClassCastException.
     */
    public final ArrayList items;

    public EliteCategoryAdapter2(FragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        TextView nameView = holder.item.txtCategoryName;
        ArrayList items = this.items;
        nameView.setText(((EliteOfferCategoriesResponse.ElitePageData) items.get(position)).getName());
        CategoryBinding binding = holder.item;
        // TextUtils.isEmpty treats null and "" alike, so either shows blank text; otherwise
        // leading and trailing whitespace is trimmed.
        binding.txtCategoryDescription.setText(
                TextUtils.isEmpty(((EliteOfferCategoriesResponse.ElitePageData) items.get(position)).getDescription()) ? ""
                        : ((EliteOfferCategoriesResponse.ElitePageData) items.get(position)).getDescription().trim());
        ArrayList<EliteOfferCategoriesResponse.Images> images = ((EliteOfferCategoriesResponse.ElitePageData) items
                .get(position)).getImages();
        Context context = this.activity;
        // Only the first image's path is loaded; a null or empty image list shows the placeholder
        // drawable instead, which also replaces any image a recycled card held.
        if (images != null && !((EliteOfferCategoriesResponse.ElitePageData) items.get(position)).getImages().isEmpty()) {
            binding.imgCategory.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_egv_placeholder,
                    ((EliteOfferCategoriesResponse.ElitePageData) items.get(position)).getImages().get(0).getPath());
        } else {
            AppCompatImageView imageView = binding.imgCategory;
            if (context != null) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }

        // The checks run in this order, so %4 wins over %3 and %3 over %2: 0 sky, 1 pink, 2 blue,
        // 3 green, 4 sky, 5 orange, 6 green, 7 orange, 8 sky, 9 green, 12 sky.
        if (position == 0) {
            binding.cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_sky));
        } else if (position == 1) {
            binding.cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_pink));
        } else if (position % 4 == 0) {
            binding.cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_sky));
        } else if (position % 3 == 0) {
            binding.cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_green));
        } else if (position % 2 == 0) {
            binding.cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_blue));
        } else {
            binding.cardParent.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_category_orange));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_elite_category_grid, parent, false);
        // missingId is set to each child's id just before its lookup, so when a lookup returns
        // null the exception below names that first missing child.
        int missingId = R.id.card_parent;
        CardView cardParent = (CardView) ViewBindings.findChildViewById(view, R.id.card_parent);
        if (cardParent != null) {
            missingId = R.id.img_category;
            CustomImageView imgCategory = (CustomImageView) ViewBindings.findChildViewById(view, R.id.img_category);
            if (imgCategory != null) {
                // The layout's root view must be a LinearLayout; it becomes the binding root.
                LinearLayout root = (LinearLayout) view;
                missingId = R.id.txt_category_description;
                CustomTextView txtCategoryDescription = (CustomTextView) ViewBindings.findChildViewById(view,
                        R.id.txt_category_description);
                if (txtCategoryDescription != null) {
                    missingId = R.id.txt_category_name;
                    CustomTextView txtCategoryName = (CustomTextView) ViewBindings.findChildViewById(view,
                            R.id.txt_category_name);
                    if (txtCategoryName != null) {
                        CategoryBinding binding = new CategoryBinding(root, cardParent, imgCategory,
                                txtCategoryDescription, txtCategoryName);
                        return new CardViewHolder(this, binding);
                    }
                }
            }
        }
        // Reached only if one of the four lookups returned null; getResourceName turns the id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // Reads the stored list on each call; it must not be null.
        return this.items.size();
    }
}
