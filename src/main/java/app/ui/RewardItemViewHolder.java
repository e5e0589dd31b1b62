/*
 * Holds one milestone row. The constructor looks up the row's required child views in a fixed
 * order and keeps the image, card and text views in an ItemMilestoneBinding. If any lookup returns
 * null it throws a NullPointerException that names the first missing view. A holder is either
 * fully bound or never constructed.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class RewardItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Final and set only on the success path, so any holder that was constructed has a non-null
     * binding.
     */
    public final ItemMilestoneBinding binding;

    /**
     * view must be the row's root and a RelativeLayout, since it is cast to one when the binding
     * is built.
     */
    public RewardItemViewHolder(View view) {
        super(view);
        // missingId always holds the ID being looked up at that moment, so the exception below can
        // name the view that was missing. Each assignment has to stay just before its own lookup.
        int missingId = R.id.cvIcon;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvIcon);
        if (cardView != null) {
            missingId = R.id.divider;
            // divider, llLeftView, llRightView, rlPoints and rvCardView are only checked for
            // presence and are not kept in the binding.
            if (((View) ViewBindings.findChildViewById(view, R.id.divider)) != null) {
                missingId = R.id.ivBadge;
                CustomImageView customImageView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivBadge);
                if (customImageView != null) {
                    missingId = R.id.ivProduct;
                    CustomImageView customImageView2 = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivProduct);
                    if (customImageView2 != null) {
                        missingId = R.id.llLeftView;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llLeftView)) != null) {
                            missingId = R.id.llRightView;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llRightView)) != null) {
                                missingId = R.id.milestoneIcon;
                                CustomImageView customImageView3 = (CustomImageView) ViewBindings.findChildViewById(view, R.id.milestoneIcon);
                                if (customImageView3 != null) {
                                    missingId = R.id.rlPoints;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlPoints)) != null) {
                                        missingId = R.id.rvCardView;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rvCardView)) != null) {
                                            missingId = R.id.tvDateTime;
                                            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvDateTime);
                                            if (customTextView != null) {
                                                missingId = R.id.tvPoints;
                                                CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvPoints);
                                                if (customTextView2 != null) {
                                                    missingId = R.id.tvProdPoints;
                                                    CustomTextView customTextView3 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvProdPoints);
                                                    if (customTextView3 != null) {
                                                        missingId = R.id.tvProdPrice;
                                                        CustomTextView customTextView4 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvProdPrice);
                                                        if (customTextView4 != null) {
                                                            missingId = R.id.tvTitle;
                                                            CustomTextView customTextView5 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                            if (customTextView5 != null) {
                                                                // The kept views are passed in the order they were
                                                                // looked up. Three are CustomImageViews and five are
                                                                // CustomTextViews, so swapping two of the same type
                                                                // would still compile but bind the wrong view.
                                                                this.binding = new ItemMilestoneBinding((RelativeLayout) view, cardView, customImageView, customImageView2, customImageView3, customTextView, customTextView2, customTextView3, customTextView4, customTextView5);
                                                                // Returning here skips the throw below, which only
                                                                // the failure path reaches.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cvIcon, divider and ivBadge are found but ivProduct is not, missingId is
        // R.id.ivProduct, and its full resource name, in package:type/entry form, ends the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
