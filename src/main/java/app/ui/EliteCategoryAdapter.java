/*
 * Renders category cards from a list of ElitePageData. Each card shows the name, a trimmed
 * description, the first image or a placeholder, and a background colour chosen only from the row
 * position. onCreateViewHolder finds the child views by hand, wraps them in an
 * EliteCategoryItemBinding and builds a ClickableViewHolder2 that also receives this adapter.
 * onBindViewHolder reads the model at the position for text and image and picks the colour.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse.ElitePageData;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse.Images;

import java.util.ArrayList;

public final class EliteCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; each element is cast to ElitePageData at bind time.
     */
    public final ArrayList categories;
    public final FragmentActivity activity;

    public EliteCategoryAdapter(FragmentActivity activity, ArrayList categories) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_elite_category_linear, parent, false);
        // missingId follows the lookups, so the thrown message names the first child view that was
        // not found.
        int missingId = R.id.card_parent;
        CardView cardParent = ViewBindings.findChildViewById(view, R.id.card_parent);
        if (cardParent != null) {
            missingId = R.id.img_category;
            CustomImageView imgCategory = ViewBindings.findChildViewById(view, R.id.img_category);
            if (imgCategory != null) {
                // The inflated root must be a LinearLayout; any other root type fails this cast
                // with ClassCastException.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = R.id.txt_category_description;
                CustomTextView txtCategoryDescription = ViewBindings.findChildViewById(view, R.id.txt_category_description);
                if (txtCategoryDescription != null) {
                    missingId = R.id.txt_category_name;
                    CustomTextView txtCategoryName = ViewBindings.findChildViewById(view, R.id.txt_category_name);
                    if (txtCategoryName != null) {
                        EliteCategoryItemBinding binding = new EliteCategoryItemBinding(rootLayout, cardParent,
                                imgCategory, txtCategoryDescription, txtCategoryName);
                        return new ClickableViewHolder2(this, binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickableViewHolder2 viewHolder = (ClickableViewHolder2) holder;
        viewHolder.binding.txtCategoryName.setText(((ElitePageData) this.categories.get(position)).getName());
        // TextUtils.isEmpty treats null and "" alike, so both show an empty string. Other text is
        // trimmed, so "  Dining  " shows as "Dining".
        viewHolder.binding.txtCategoryDescription.setText(TextUtils.isEmpty(((ElitePageData) this.categories.get(position)).getDescription()) ? "" : ((ElitePageData) this.categories.get(position)).getDescription().trim());
        // A null or empty image list uses the placeholder drawable. Otherwise only the first
        // image's path is loaded, with the same placeholder shown until it arrives.
        if (!(((ElitePageData) this.categories.get(position)).getImages() == null || ((ElitePageData) this.categories.get(position)).getImages().isEmpty())) {
            viewHolder.binding.imgCategory.loadImageWithPlaceholder(this.activity, R.drawable.ic_elite_sdk_egv_placeholder, ((Images) ((ElitePageData) this.categories.get(position)).getImages().get(0)).getPath());
        } else if (this.activity != null) {
            viewHolder.binding.imgCategory.setImageDrawable(AppCompatResources.getDrawable(this.activity, R.drawable.ic_elite_sdk_egv_placeholder));
        }
        // The order of tests sets the colour. Positions 0 and 1 are fixed, then multiples of 4
        // come before multiples of 3, which come before even numbers. Positions 0 to 9 give sky,
        // pink, blue, green, sky, orange, green, orange, sky, green. Position 12 is sky, not
        // green, because the %4 test runs first. Position 6 is green, not blue.
        if (position == 0) {
            viewHolder.binding.cardParent.setCardBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_category_sky));
        } else if (position == 1) {
            viewHolder.binding.cardParent.setCardBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_category_pink));
        } else if (position % 4 == 0) {
            viewHolder.binding.cardParent.setCardBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_category_sky));
        } else if (position % 3 == 0) {
            viewHolder.binding.cardParent.setCardBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_category_green));
        } else if (position % 2 == 0) {
            viewHolder.binding.cardParent.setCardBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_category_blue));
        } else {
            viewHolder.binding.cardParent.setCardBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_category_orange));
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
