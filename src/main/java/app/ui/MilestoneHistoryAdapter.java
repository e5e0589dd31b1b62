/*
 * Binds each cart product from a list to a milestone history row that shows its name, price,
 * points, date and a status badge. The adapter keeps the activity for resources and image loading
 * and reads rows by position from the list it was given. Rows are inflated through ViewInflater
 * and wrapped in RewardItemViewHolder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartProduct;

import java.util.List;

public final class MilestoneHistoryAdapter extends RecyclerView.Adapter {

    public final FragmentActivity context;
    /**
     * The caller's list itself, not a copy; elements are cast to CartProduct on bind.
     */
    public final List products;

    public MilestoneHistoryAdapter(FragmentActivity activity, List product) {
        context = activity;
        products = product;
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RewardItemViewHolder view = (RewardItemViewHolder) holder;
        CartProduct cartProduct = (CartProduct) products.get(position);
        view.binding.tvProductName.setText(cartProduct.getProduct().getName());
        // The price is the Rs string, a space, then the final price formatted with the #.##
        // pattern.
        view.binding.tvPrice.setText(context.getResources().getString(R.string.elite_sdk_Rs)+" "+
                Utils.formatDecimalAndRounded(context,cartProduct.getProduct().
                        getFinalPrice(),"#.##"));
        // Both point labels come from the same conversion of the final price and differ only in
        // their suffix, Pts versus Points.
        view.binding.tvPointsShort.setText(Utils.getFormatedNumber(Utils.
                getPointForAmount(context, cartProduct.getProduct().getFinalPrice())) + " Pts");
        view.binding.tvPoints.setText(Utils.getFormatedNumber(Utils.
                getPointForAmount(context, cartProduct.getProduct().getFinalPrice())) + " Points");

        // Uses the path of the first entry in the first image group when there are images;
        // otherwise the placeholder drawable is set directly.
        if (cartProduct.getProduct().getImages().size() > 0)
            view.binding.ivProduct.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_milestone_place_holder,cartProduct.getProduct().getImages().get(0).get(0).getPath());
        else {
            if (context != null)
                view.binding.ivProduct.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_milestone_place_holder));
        }

        // The modified date is reformatted to day-month-year with 24-hour time.
        String exactDate = Utils.formatServerDateToRequiredFormat("dd-MM-yyyy HH:mm", cartProduct.getModifiedOn());
        view.binding.tvDate.setText(exactDate);
        // The badge is made visible on every bind because a recycled row may have been hidden by
        // the default branch.
        view.binding.ivBadge.setVisibility(View.VISIBLE);
        // Upper-casing makes the status match case-insensitively; a null status throws
        // NullPointerException here.
        switch (cartProduct.getStatus().toUpperCase()) {
            case "ACHIEVED":
                view.binding.ivBadge.setImageResource(R.drawable.ic_elite_sdk_achieved_badge);
                view.binding.cardIcon.setCardBackgroundColor(context.getResources().getColor(R.color.milestone_blue));
                view.binding.ivStatusIcon.setImageResource(R.drawable.ic_elite_sdk_tick);

                break;
            case "REMOVED":
                view.binding.ivBadge.setImageResource(R.drawable.ic_elite_sdk_removed_badge);
                view.binding.cardIcon.setCardBackgroundColor(context.getResources().getColor(R.color.elite_sdk_grey_1a0));
                view.binding.ivStatusIcon.setImageResource(R.drawable.ic_elite_sdk_close);
                break;
            case "REDEEMED":
                view.binding.ivBadge.setImageResource(R.drawable.ic_elite_sdk_redeemed_badge);
                view.binding.cardIcon.setCardBackgroundColor(context.getResources().getColor(R.color.milestone_blue));
                view.binding.ivStatusIcon.setImageResource(R.drawable.ic_elite_sdk_milestone);

                break;
            // Any other status hides the badge but keeps the blue card and milestone icon, the
            // same look as REDEEMED without a badge.
            default:
                view.binding.ivBadge.setVisibility(View.GONE);
                view.binding.cardIcon.setCardBackgroundColor(context.getResources().getColor(R.color.milestone_blue));
                view.binding.ivStatusIcon.setImageResource(R.drawable.ic_elite_sdk_milestone);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with the parent for layout parameters but not attached to it, which
        // RecyclerView requires.
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_adapter_milestone_history, parent, false);
        return new RewardItemViewHolder(view);
    }
}
