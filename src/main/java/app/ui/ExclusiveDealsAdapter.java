/*
 * Shows one brand-logo card per offer in the given list. Each card first gets a placeholder
 * drawable. The offer's images are then scanned for the first one typed ICON, ignoring case, with
 * a width of exactly 225, and only that image's path is loaded over the placeholder. The adapter
 * reads the caller's list directly, so its size and contents follow that list.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.eliteoffers.models.HomeImages;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public final class ExclusiveDealsAdapter extends RecyclerView.Adapter {
    public final BaseActivity activity;
    public final ArrayList<HomeOffersModel> offers;

    public ExclusiveDealsAdapter(BaseActivity activity, ArrayList<HomeOffersModel> offers) {
        new ArrayList<>();
        this.activity = activity;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder2 holder1 = (OfferViewHolder2) holder;
        // A null or empty image list falls through to the else branch, which only sets the
        // placeholder.
        if (((HomeOffersModel) offers.get(position)).getImages() != null &&
                ((HomeOffersModel) offers.get(position)).getImages().size() > 0) {
            ArrayList<HomeImages> images = ((HomeOffersModel) this.offers.get(position)).getImages();
            // The placeholder is set before the scan, so a recycled holder does not keep an
            // earlier offer's logo when no matching icon exists.
            if (activity != null) {
                holder1.binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(activity,
                        R.drawable.ic_elite_sdk_egv_placeholder));
            }
            for (int i = 0; i < images.size(); i++) {
                // Images without a type are skipped, so equalsIgnoreCase is never called on a null
                // type.
                if (images.get(i).getImageType() == null ||
                        images.get(i).getImageType().isEmpty()) {
                    continue;
                }
                if (images.get(i).getImageType().equalsIgnoreCase("ICON")) {
                    // Example: with an ICON of width 150 followed by an ICON of width 225, the
                    // first is passed over and the second is loaded. break stops the scan at that
                    // match.
                    if (images.get(i).getWidth() == 225) {
                        holder1.binding.ivBrandLogo.loadImageWithPlaceholder(
                                activity,
                                R.drawable.ic_elite_sdk_egv_placeholder,
                                images.get(i).getPath()
                        );
                        break;
                    }
                }
            }
        } else {
            AppCompatImageView imageView = holder1.binding.ivBrandLogo;
            if (activity != null) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(activity,
                        R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_exclusive_deals, parent, false);
        // The item layout's root must be a CardView; it serves as both the binding root and the
        // card.
        CardView cardView = (CardView) view;
        CustomImageView ivBrandLogo = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivBrandLogo);
        // Fails at once with the view's resource name when the logo view is absent from the item
        // layout.
        if (ivBrandLogo == null) {
            String resourceName = view.getResources().getResourceName(R.id.ivBrandLogo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ExclusiveDealItemBinding binding = new ExclusiveDealItemBinding(cardView, cardView, ivBrandLogo);
        return new OfferViewHolder2(this, binding);
    }
}
