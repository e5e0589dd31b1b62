/*
 * Lists redeem steps from a raw list of RedeemStepsModel. Each row loads the step image with a
 * placeholder, renders the step text as HTML and labels the row Step followed by its one-based
 * position. Rows are built only after the layout's card, image and two text views are found, and
 * are then wrapped in an EgvRedeemStepsItemBinding.
 */
package app.ui;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.egiftcard.models.RedeemStepsModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class RedeemStepsAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, since getItemCount reads its size directly; elements are cast to
     * RedeemStepsModel when bound.
     */
    public final ArrayList redeemList;
    public final FragmentActivity activity;

    public RedeemStepsAdapter(FragmentActivity activity, ArrayList steps){
        this.activity = activity;
        redeemList = steps;
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, final int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_egv_redeem_steps_item, parent, false);
        // missingId moves ahead before each lookup, so the throw below names the first required
        // child not found; the card view is checked but not kept.
        int missingId = R.id.cardView;
        if ((CardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
            missingId = R.id.iv_redeem_steps;
            CustomImageView redeemStepsImage = (CustomImageView) ViewBindings.findChildViewById(view, R.id.iv_redeem_steps);
            if (redeemStepsImage != null) {
                missingId = R.id.tv_redeem_steps_count;
                CustomTextView tvRedeemStepsCount = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tv_redeem_steps_count);
                if (tvRedeemStepsCount != null) {
                    missingId = R.id.tv_redeem_steps_details;
                    CustomTextView tvRedeemStepsDetails = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tv_redeem_steps_details);
                    if (tvRedeemStepsDetails != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new CartItemViewHolder(new EgvRedeemStepsItemBinding((ConstraintLayout) view, redeemStepsImage,
                                tvRedeemStepsCount, tvRedeemStepsDetails));
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        final CartItemViewHolder itemHolder = (CartItemViewHolder) holder;


        itemHolder.binding.redeemStepsImage.loadImageWithPlaceholder(activity, R.drawable.ic_elite_sdk_egv_placeholder,
                ((RedeemStepsModel) redeemList.get(position)).getImage());

        // The step text is parsed as HTML, so tags in it render as formatting instead of showing
        // as text.
        itemHolder.binding.tvRedeemStepsDetails.setText(Html.fromHtml(((RedeemStepsModel) redeemList.get(position)).getText()));

        // Positions start at zero, so the first row reads Step 1; the word Step is a fixed English
        // string, not a resource.
        itemHolder.binding.tvRedeemStepsCount.setText("Step " + (position + 1));

    }

    @Override
    public int getItemCount() {
        return redeemList.size();
    }

}
