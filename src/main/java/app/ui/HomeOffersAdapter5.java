/*
 * Binds at most five nearby-offer cards from a list of offer models. onCreateViewHolder inflates
 * the card and looks up nine required children by hand, wrapping them in a binding;
 * onBindViewHolder fills that binding from the model at the position: brand name, store address,
 * brand logo, offer title, which action label appears, an optional tag and the distance. Each
 * field is set or hidden on both branches so recycled cards keep nothing from an earlier offer.
 * The activity is stored twice, as activity and as context, and binding uses the activity field.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.models.HomeImages;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public final class HomeOffersAdapter5 extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * The same object as activity; onBindViewHolder reads activity, not this field.
     */
    public final Context context;
    public final ArrayList<HomeOffersModel> offers;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_offer_near_by_linear, parent, false);
        // missingId holds the id being looked up next, so a null result leaves it naming the first
        // of the nine children that is missing, which the exception at the end reports.
        int missingId = R.id.ivBrandLogo;
        CustomImageView ivBrandLogo = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivBrandLogo);
        if (ivBrandLogo != null) {
            missingId = R.id.ll_location;
            LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_location);
            if (llLocation != null) {
                missingId = R.id.tvBrandName;
                CustomTextView tvBrandName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvBrandName);
                if (tvBrandName != null) {
                    missingId = R.id.tvBuyNow;
                    CustomTextView tvBuyNow = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvBuyNow);
                    if (tvBuyNow != null) {
                        missingId = R.id.tv_distance;
                        CustomTextView tvDistance = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tv_distance);
                        if (tvDistance != null) {
                            missingId = R.id.tvKnowMore;
                            CustomTextView tvKnowMore = (CustomTextView) ViewBindings.findChildViewById(view,
                                    R.id.tvKnowMore);
                            if (tvKnowMore != null) {
                                missingId = R.id.tvOfferTag;
                                CustomTextView tvOfferTag = (CustomTextView) ViewBindings.findChildViewById(view,
                                        R.id.tvOfferTag);
                                if (tvOfferTag != null) {
                                    missingId = R.id.tvOfferTitle;
                                    CustomTextView tvOfferTitle = (CustomTextView) ViewBindings.findChildViewById(view,
                                            R.id.tvOfferTitle);
                                    if (tvOfferTitle != null) {
                                        missingId = R.id.tvStoreAddress;
                                        CustomTextView tvStoreAddress = (CustomTextView) ViewBindings
                                                .findChildViewById(view, R.id.tvStoreAddress);
                                        if (tvStoreAddress != null) {
                                            // The inflated root must be a CardView; it becomes the
                                            // binding's root.
                                            OfferBinding binding = new OfferBinding((CardView) view, ivBrandLogo,
                                                    llLocation, tvBrandName, tvBuyNow, tvDistance, tvKnowMore,
                                                    tvOfferTag, tvOfferTitle, tvStoreAddress);
                                            return new OfferViewHolder10(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfferViewHolder10 holder = (OfferViewHolder10) viewHolder;
        ArrayList offers = this.offers;
        OfferBinding binding = holder.binding;
        // getLstBrandDetails() must return non-null. A null or empty name sets blank text rather
        // than skipping, so a recycled card never shows the previous brand.
        if (!TextUtils.isEmpty(((HomeOffersModel) offers.get(position)).getLstBrandDetails().getName())) {
            binding.tvBrandName.setText(((HomeOffersModel) offers.get(position)).getLstBrandDetails().getName());
        } else {
            binding.tvBrandName.setText("");
        }

        // The address view is shown again explicitly when non-empty because a previous bind may
        // have hidden it.
        if (!TextUtils.isEmpty(((HomeOffersModel) offers.get(position)).getStoreAddress())) {
            binding.tvStoreAddress.setVisibility(View.VISIBLE);
            binding.tvStoreAddress.setText(((HomeOffersModel) offers.get(position)).getStoreAddress());
        } else {
            binding.tvStoreAddress.setVisibility(View.GONE);
        }

        ArrayList<HomeImages> images = ((HomeOffersModel) offers.get(position)).getImages();
        // The activity serves as context for drawables, strings and image loading.
        Context context = this.activity;
        // With a null or empty image list only the placeholder is set, in the else branch.
        if (images != null && ((HomeOffersModel) offers.get(position)).getImages().size() > 0) {
            ArrayList<HomeImages> offerImages = ((HomeOffersModel) offers.get(position)).getImages();

            // The logo is the first image whose type is "ICON" (in any case) and whose width is
            // exactly 225. The loop stops at that match. If no image matches, the placeholder set
            // below remains.
            if (context != null) {
                // The placeholder goes in before the search, so a recycled card whose new offer
                // has no matching icon does not keep the previous logo.
                binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
            for (int index = 0; index < offerImages.size(); index++) {
                // Example: images [BANNER 600, icon 225, ICON 225] load the second entry, since
                // the type check ignores case, and the third is never reached.
                if (!TextUtils.isEmpty(offerImages.get(index).getImageType())
                        && offerImages.get(index).getImageType().equalsIgnoreCase("ICON")
                        && offerImages.get(index).getWidth() == 225L) {
                    String path = offerImages.get(index).getPath();
                    binding.ivBrandLogo.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_egv_placeholder, path);
                    break;
                }
            }
        } else {
            AppCompatImageView logoView = binding.ivBrandLogo;
            if (context != null) {
                logoView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }

        if (!TextUtils.isEmpty(((HomeOffersModel) offers.get(position)).getName())) {
            binding.tvOfferTitle.setText(((HomeOffersModel) offers.get(position)).getName());
        } else {
            binding.tvOfferTitle.setText("");
        }

        // Exactly one of the two action labels is visible: sellable offers show buy now, others
        // know more.
        if (((HomeOffersModel) offers.get(position)).isSellable()) {
            binding.tvKnowMore.setVisibility(View.GONE);
            binding.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            binding.tvKnowMore.setVisibility(View.VISIBLE);
            binding.tvBuyNow.setVisibility(View.GONE);
        }

        // Tag rules are tried in order and the first match wins: the end-date check, then the
        // trending flag, then the start-date check. An offer passing both the end-date check and
        // trending shows only the expiring-soon tag with the red background; if none holds, the
        // tag is hidden.
        if (DateUtils.isWithinSevenDays(((HomeOffersModel) offers.get(position)).getEndDate())) {
            binding.tvOfferTag.setVisibility(View.VISIBLE);
            // holder.binding is the same object as binding, so these calls style the tag made
            // visible just above.
            holder.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_expiring_soon));
            holder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_red_background));
        } else if (((HomeOffersModel) offers.get(position)).isTrending()) {
            binding.tvOfferTag.setVisibility(View.VISIBLE);
            holder.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_trending));
            holder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_yellow_background));
        } else if (DateUtils.isWithinPastSevenDays(((HomeOffersModel) offers.get(position)).getStartDate())) {
            binding.tvOfferTag.setVisibility(View.VISIBLE);
            holder.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_new_offer));
            holder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
        } else {
            binding.tvOfferTag.setVisibility(View.GONE);
        }

        // The location row is always made visible here; the distance is the value's string form
        // followed by " KM", with no rounding or unit conversion.
        binding.llLocation.setVisibility(View.VISIBLE);
        binding.tvDistance.setText(((HomeOffersModel) offers.get(position)).getDistance() + " KM");
    }

    @Override
    public final int getItemCount() {
        ArrayList offers = this.offers;
        // Caps the row count at five: with 8 offers only positions 0 to 4 are ever bound, with 3
        // all three are, and a null list gives zero rows.
        return offers != null ? Math.min(offers.size(), 5) : 0;
    }

    /**
     * The list is kept as passed in, not copied, and the activity fills both the activity and
     * context fields.
     */
    public HomeOffersAdapter5(FragmentActivity activity, ArrayList offers) {
        this.activity = activity;
        this.context = activity;
        this.offers = offers;
    }
}
