/*
 * Adapter that shows nearby offers as grid cards. onCreateViewHolder inflates the card layout,
 * checks that every required view is present and wraps them in a holder. onBindViewHolder fills
 * one card from the HomeOffersModel at that position: brand, address, logo, title, a buy or
 * know-more action, one status tag and the distance. Each bound field is set on both branches,
 * because holders are reused for other positions.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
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

public final class NearByOffersAdapter extends RecyclerView.Adapter {

    public final FragmentActivity context;
    public final ArrayList<HomeOffersModel> offers;
    /**
     * Set to true for every instance by the constructor.
     */
    public final boolean showAll;

    public NearByOffersAdapter(final FragmentActivity context, final ArrayList<HomeOffersModel> offers) {
        this.context = context;
        this.offers = offers;
        showAll = true;
    }

    @Override
    public int getItemCount() {
        // A null offers list gives an empty grid; otherwise every offer gets a card.
        if (offers != null) {
            if (showAll)
                return offers.size();
            else if (offers.size() > 5)
                return 5;
            else
                return offers.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_offer_near_by_grid, parent, false);
        // id of the view being looked up, reported if it is missing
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
                            CustomTextView tvKnowMore = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvKnowMore);
                            if (tvKnowMore != null) {
                                missingId = R.id.tvOfferTag;
                                CustomTextView tvOfferTag = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvOfferTag);
                                if (tvOfferTag != null) {
                                    missingId = R.id.tvOfferTitle;
                                    CustomTextView tvOfferTitle = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvOfferTitle);
                                    if (tvOfferTitle != null) {
                                        missingId = R.id.tvStoreAddress;
                                        CustomTextView tvStoreAddress = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvStoreAddress);
                                        if (tvStoreAddress != null) {
                                            // The inflated root must be a CardView for this cast.
                                            OfferItemBinding binding = new OfferItemBinding((CardView) view, ivBrandLogo, llLocation, tvBrandName, tvBuyNow, tvDistance, tvKnowMore, tvOfferTag, tvOfferTitle, tvStoreAddress);
                                            return new OfferViewHolder11(this, binding);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder11 binding = (OfferViewHolder11) holder;
        // Reads the brand details without a null check, so every offer must have them.
        if (!TextUtils.isEmpty(offers.get(position).getLstBrandDetails().getName())) {
            binding.binding.tvBrandName.setText(offers.get(position).getLstBrandDetails().getName());
        } else {
            binding.binding.tvBrandName.setText("");
        }
        if (!TextUtils.isEmpty(offers.get(position).getStoreAddress())) {
            // A missing address hides the whole address line instead of leaving a blank gap.
            binding.binding.tvStoreAddress.setVisibility(View.VISIBLE);
            binding.binding.tvStoreAddress.setText(offers.get(position).getStoreAddress());
        } else {
            binding.binding.tvStoreAddress.setVisibility(View.GONE);
        }
        // The logo comes from the first image whose type is "ICON" in any case and whose width is
        // exactly 225. If no image matches, the logo shows the placeholder.
        if(offers.get(position).getImages()!=null&&offers.get(position).getImages().size()>0){
            final ArrayList<HomeImages> homeImages = offers.get(position).getImages();
            if(context!=null) {
                // The placeholder is set before the search so a reused holder never keeps the
                // previous offer's logo when no image matches. For example, images [ICON width
                // 150, icon width 225, BANNER width 225] use the second path.
                binding.binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
            for (int i =0;i<homeImages.size();i++){
                // getImageType is called on each image before a match is found, so every image
                // checked must have a non-null type.
                if(!homeImages.get(i).getImageType().isEmpty()
                        &&homeImages.get(i).getImageType().equalsIgnoreCase("ICON")
                                &&homeImages.get(i).getWidth()==225){
                    final String imageUrl = homeImages.get(i).getPath();
                    binding.binding.ivBrandLogo.loadImageWithPlaceholder(context,R.drawable.ic_elite_sdk_egv_placeholder,imageUrl);
                    break;
                }
            }
        }else{
            if(context!=null) {
                binding.binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
        if (!TextUtils.isEmpty(offers.get(position).getName())) {
            binding.binding.tvOfferTitle.setText(offers.get(position).getName());
        } else {
            binding.binding.tvOfferTitle.setText("");
        }
        // Sellable offers show only Buy Now; all others show only Know More.
        if(offers.get(position).isSellable()){
            binding.binding.tvKnowMore.setVisibility(View.GONE);
            binding.binding.tvBuyNow.setVisibility(View.VISIBLE);
        }else{
            binding.binding.tvKnowMore.setVisibility(View.VISIBLE);
            binding.binding.tvBuyNow.setVisibility(View.GONE);
        }
        // Only one tag is shown, in this order: expiring soon, then trending, then new, and
        // otherwise none. For example, a trending offer that ends within seven days is tagged
        // expiring soon in red.
        if (DateUtils.isWithinSevenDays(offers.get(position).getEndDate())) {
            binding.binding.tvOfferTag.setVisibility(View.VISIBLE);
            binding.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_expiring_soon));
            binding.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context,R.drawable.elite_sdk_txt_red_background));
        } else {
            if (offers.get(position).isTrending()) {
                binding.binding.tvOfferTag.setVisibility(View.VISIBLE);
                binding.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_trending));
                binding.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context,R.drawable.elite_sdk_txt_yellow_background));
            } else {
                if (DateUtils.isWithinPastSevenDays(offers.get(position).getStartDate())) {
                    binding.binding.tvOfferTag.setVisibility(View.VISIBLE);
                    binding.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_new_offer));
                    binding.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
                } else {
                    binding.binding.tvOfferTag.setVisibility(View.GONE);
                }
            }
        }
        // The location row is always shown; the distance is the value's string form followed by "
        // KM", so 2.5 shows "2.5 KM".
        binding.binding.llLocation.setVisibility(View.VISIBLE);
        binding.binding.tvDistance.setText(offers.get(position).getDistance()+" KM");
    }
}
