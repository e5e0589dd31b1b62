/*
 * RecyclerView adapter for home-page deal tiles, each a card holding one image. Rows are built by
 * inflating a layout and looking up their child views by id, and creation fails at once when one
 * of them is absent. Binding picks an ICON-type image of width 225 from the offer's image list and
 * falls back to a placeholder. At most ten offers are shown.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public final class HomeDealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<HomeOffersModel> items;
    public final BaseActivity activity;

    public HomeDealsAdapter(BaseActivity activity, ArrayList<HomeOffersModel> items) {
        new ArrayList<>();
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflateLayout(viewGroup, R.layout.elite_sdk_adapter_home_deals, viewGroup, false);
        // missingId tracks the lookup in progress, so the exception names the first view not
        // found: cv_parent when the card is absent, or ivDeals when only the image is missing.
        int missingId = R.id.cv_parent;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_parent);
        if (cardView != null) {
            missingId = R.id.ivDeals;
            CustomImageView imageView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivDeals);
            if (imageView != null) {
                // The inflated root must be a RelativeLayout for this cast to succeed.
                HomeDealBinding binding = new HomeDealBinding((RelativeLayout) view, cardView, imageView);
                return new HomeDealViewHolder(this, binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HomeDealViewHolder offerViewHolder = (HomeDealViewHolder) viewHolder;
        // Items with no images, or with none that qualifies, get the placeholder.
        if (items.get(position).getImages() != null && items.get(position).getImages().size() > 0) {
            if (activity != null) {
                // The placeholder is set before the search, so when no image qualifies, the tile
                // does not keep an image that a recycled holder showed earlier.
                offerViewHolder.binding.ivDeals.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
            }
            // Only the first 225px wide icon is shown
            for (HomeImages imagesModel : items.get(position).getImages()) {
                // The image type is compared without regard to case, and the width must be exactly
                // 225; the first match is loaded and the loop stops.
                if (imagesModel.getImageType() != null
                        && !imagesModel.getImageType().isEmpty()
                        && imagesModel.getImageType().equalsIgnoreCase("ICON")
                        && imagesModel.getWidth() == 225L) {
                    offerViewHolder.binding.ivDeals.loadImageWithPlaceholder(activity, R.drawable.ic_elite_sdk_egv_placeholder, imagesModel.getPath());
                    return;
                }
            }
        } else {
            AppCompatImageView imageView = offerViewHolder.binding.ivDeals;
            if (activity != null) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at ten: 14 offers give 10 and 7 give 7, so offers past the tenth are
        // never bound.
        return items.size() <= 10 ? items.size() : 10;
    }
}
