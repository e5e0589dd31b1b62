/*
 * Row holder for a goal product card that, on construction, looks up seven child views and bundles
 * six of them with the card root into a binding. If any lookup fails it throws with the missing
 * view's resource name. So a layout that drops or renames one of these IDs fails when the holder
 * is created, not later when a row is bound.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class GoalProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned only on the success path; every other path ends in the throw, so a constructed
     * holder always has its binding.
     */
    public final GoalProductBinding binding;

    public GoalProductViewHolder(@NonNull View itemView) {
        super(itemView);
        // missingId always holds the ID about to be looked up, so the error reports the first
        // absent view in the order the checks run.
        int missingId = R.id.btnAddGoal;
        CustomButton addGoalButton = ViewBindings.findChildViewById(itemView, R.id.btnAddGoal);
        if (addGoalButton != null) {
            missingId = R.id.divider;
            // The divider must exist but is not kept in the binding.
            if (ViewBindings.findChildViewById(itemView, R.id.divider) != null) {
                missingId = R.id.ivProduct;
                CustomImageView productImage = ViewBindings.findChildViewById(itemView, R.id.ivProduct);
                if (productImage != null) {
                    missingId = R.id.llProdDetail;
                    LinearLayout productDetail = ViewBindings.findChildViewById(itemView, R.id.llProdDetail);
                    if (productDetail != null) {
                        missingId = R.id.tvProdPoints;
                        CustomTextView productPoints = ViewBindings.findChildViewById(itemView, R.id.tvProdPoints);
                        if (productPoints != null) {
                            missingId = R.id.tvProdPrice;
                            CustomTextView productPrice = ViewBindings.findChildViewById(itemView, R.id.tvProdPrice);
                            if (productPrice != null) {
                                missingId = R.id.tvProductTitle;
                                CustomTextView productTitle = ViewBindings.findChildViewById(itemView, R.id.tvProductTitle);
                                if (productTitle != null) {
                                    // The root is cast to CardView, so the item view passed in
                                    // must be a CardView.
                                    binding = new GoalProductBinding((CardView) itemView, addGoalButton, productImage,
                                            productDetail, productPoints, productPrice, productTitle);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvProdPrice is absent, the checks pass tvProdPoints, missingId becomes
        // tvProdPrice, and its resource name ends the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
