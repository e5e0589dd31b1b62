/*
 * RecyclerView adapter that shows purchased offers as cards with an image, brand name, offer name
 * and validity line. onCreateViewHolder inflates the card layout and builds a
 * CollectedOfferBinding by hand. If a child view is missing, it throws an exception that names the
 * first one not found. onBindViewHolder reads the PurchasedOfferDetailsModel at the position and
 * falls back to empty validity text and a placeholder image when that data is missing. The list is
 * held by reference, so the adapter shows whatever the owner puts into it once the owner notifies.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.models.BrandImagesModel;
import com.talletor.eliteoffers.models.PurchasedOfferDetailsModel;

import java.util.ArrayList;

// Adapter class for RV
public final class PurchasedOffersAdapter extends RecyclerView.Adapter {
    /**
     * Activity used for strings, drawables and image loading.
     */
    public final FragmentActivity activity;
    /**
     * List of PurchasedOfferDetailsModel items, stored as passed in rather than copied.
     */
    public final ArrayList offers;

    public PurchasedOffersAdapter(FragmentActivity activity, ArrayList offers) {
        this.activity = activity;
        this.offers = offers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_view_collected_offer_grid, parent, false);
        // missingId always names the view being looked up, and each successful check moves it to
        // the next ID, so a failed lookup reports the right view.
        int missingId = R.id.img_offer;
        CustomImageView offerImage = ViewBindings.findChildViewById(view, R.id.img_offer);
        if (offerImage != null) {
            missingId = R.id.tv_brand_name;
            CustomTextView brandName = ViewBindings.findChildViewById(view, R.id.tv_brand_name);
            if (brandName != null) {
                missingId = R.id.tv_offer_details;
                CustomTextView offerDetails = ViewBindings.findChildViewById(view, R.id.tv_offer_details);
                if (offerDetails != null) {
                    missingId = R.id.tv_validity;
                    CustomTextView validity = ViewBindings.findChildViewById(view, R.id.tv_validity);
                    if (validity != null) {
                        CollectedOfferBinding binding = new CollectedOfferBinding((CardView) view, offerImage, brandName, offerDetails, validity);
                        return new ClickableViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a required child is absent; for example, a layout without tv_validity
        // gives the message followed by that resource's full package:id/name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ClickableViewHolder viewHolder = (ClickableViewHolder) holder;
        viewHolder.binding.offerDetails.setText(((PurchasedOfferDetailsModel) offers.get(position)).getOfferName());
        viewHolder.binding.brandName.setText(((PurchasedOfferDetailsModel) offers.get(position)).getBrandName());
        // An empty or null end date clears the text, so a recycled holder does not keep the
        // previous row's validity.
        if (TextUtils.isEmpty(((PurchasedOfferDetailsModel) offers.get(position)).getOfferEndDate())) {
            viewHolder.binding.validity.setText("");
        }
        else {
            // The converted end date follows the valid-up-to label, separated by a space.
            viewHolder.binding.validity.setText(activity.getResources().getString(R.string.elite_sdk_txt_offer_valid_upto)+" "+Utils.convertOffersDate(((PurchasedOfferDetailsModel) offers.get(position)).getOfferEndDate()));
        }
        // Only the first brand image is loaded; a null or empty list falls back to the
        // placeholder.
        if (((PurchasedOfferDetailsModel) offers.get(position)).getBrandImages() != null && !((PurchasedOfferDetailsModel) offers.get(position)).getBrandImages().isEmpty()) {
            viewHolder.binding.offerImage.loadImageWithPlaceholder(activity, R.drawable.ic_elite_sdk_egv_placeholder,
                    ((BrandImagesModel) ((PurchasedOfferDetailsModel) offers.get(position)).getBrandImages().get(0)).getPath());
        } else {
            if (activity != null) {
                // Setting the placeholder explicitly replaces any image left in a recycled holder.
                viewHolder.binding.offerImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call, so the owner's changes are counted once it
        // notifies the adapter.
        return this.offers.size();
    }
}
