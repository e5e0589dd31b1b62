/*
 * Binds up to ten home offers into horizontal card rows. onCreateViewHolder inflates one layout,
 * looks up each required child and wraps them in a binding and an OfferListViewHolder, and fails
 * with the first missing view's resource name. onBindViewHolder fills the brand name, logo, title,
 * buy or know-more button, status tag and pinned checkbox from the offer at that position. The pin
 * checkbox's click goes to a PinToggleClickListener that gets this adapter and the position, and
 * the holder is also built with this adapter, so both can reach its public list, context and
 * fragment.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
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

public final class OfferListAdapter extends RecyclerView.Adapter {
    /**
     * Read by position with a cast to HomeOffersModel, so every element must be of that type.
     */
    public final ArrayList offers;
    /**
     * Used during binding for resources, drawables, strings and image loading.
     */
    public final FragmentActivity context;
    public final EliteOfferHomeFragment listener;


    public OfferListAdapter(FragmentActivity context, ArrayList offers, EliteOfferHomeFragment listener) {
        this.context = context;
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten: 14 offers give 10 rows, 6 give 6, and a null list gives none.
        if (offers != null) {
            if (offers.size() > 10)
                return 10;
            else
                return offers.size();
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always returns linear horizontal layout
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_offers_list_linear_horizontal, parent, false);
        // missingId is moved forward before each lookup, so when one returns null the exception
        // below names that view; a layout without tvBuyNow fails with that id's resource name.
        int missingId = R.id.cb_pinned;
        AppCompatCheckBox cbPinned = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb_pinned);
        if (cbPinned != null) {
            // The root is cast to CardView, so a layout whose root is another view type fails here
            // with ClassCastException.
            CardView cardview = (CardView) view;
            missingId = R.id.ivBrandLogo;
            CustomImageView ivBrandLogo = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivBrandLogo);
            if (ivBrandLogo != null) {
                missingId = R.id.ll_recommended_offer;
                LinearLayout llRecommendedOffer = (LinearLayout) ViewBindings.findChildViewById(view,
                        R.id.ll_recommended_offer);
                if (llRecommendedOffer != null) {
                    missingId = R.id.tvBrandName;
                    CustomTextView tvBrandName = (CustomTextView) ViewBindings.findChildViewById(view,
                            R.id.tvBrandName);
                    if (tvBrandName != null) {
                        missingId = R.id.tvBuyNow;
                        CustomTextView tvBuyNow = (CustomTextView) ViewBindings.findChildViewById(view,
                                R.id.tvBuyNow);
                        if (tvBuyNow != null) {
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
                                        // The same card view fills both the root slot and the
                                        // cardview slot of the binding.
                                        ItemOffersListLinearHorizontalBinding binding =
                                                new ItemOffersListLinearHorizontalBinding(cardview, cbPinned, cardview,
                                                        ivBrandLogo, llRecommendedOffer, tvBrandName, tvBuyNow,
                                                        tvKnowMore, tvOfferTag, tvOfferTitle);
                                        return new OfferListViewHolder(this, binding);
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

        OfferListViewHolder offersViewHolder = (OfferListViewHolder) holder;

        // A null or empty brand name clears the text, so a recycled row does not keep the previous
        // offer's brand.
        if (!TextUtils.isEmpty(((HomeOffersModel) offers.get(position)).getLstBrandDetails().getName()))
            offersViewHolder.binding.tvBrandName.setText(((HomeOffersModel) offers.get(position)).getLstBrandDetails().getName());
        else
            offersViewHolder.binding.tvBrandName.setText("");
        // With the shadow flag set, the inner layout's background is removed and the card keeps
        // its elevation; otherwise the card's elevation is zeroed. Only one of the two is switched
        // off.
        if (context.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow))
            offersViewHolder.binding.llRecommendedOffer.setBackground(null);
        else
            offersViewHolder.binding.cardview.setCardElevation(0);

        if (context.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow))
            offersViewHolder.binding.llRecommendedOffer.setBackground(null);
        else
            offersViewHolder.binding.cardview.setCardElevation(0);



        // Only an image of type ICON that is exactly 225 wide becomes the logo, and the first
        // match wins. The type comparison ignores case, so "icon" also matches. If nothing
        // matches, the placeholder is shown.
        if (((HomeOffersModel) offers.get(position)).getImages().size() > 0) {

            ArrayList<HomeImages> homeImagesArrayList = ((HomeOffersModel) offers.get(position)).getImages();
            // The placeholder is set before the search, so a row recycled from another offer shows
            // it when no image qualifies.
            offersViewHolder.binding.ivBrandLogo.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));

            for (int i = 0; i < homeImagesArrayList.size(); i++) {

                // Images with a null or empty type are skipped, and the loop goes on to the next
                // one.
                if (homeImagesArrayList.get(i).getImageType() != null && !homeImagesArrayList.get(i).getImageType().isEmpty()) {

                    if (homeImagesArrayList.get(i).getImageType() != null && !homeImagesArrayList.get(i).getImageType().isEmpty() && homeImagesArrayList.get(i).getImageType().equalsIgnoreCase("ICON") && homeImagesArrayList.get(i).getWidth() == 225) {
                        String imagePath = homeImagesArrayList.get(i).getPath();
                        offersViewHolder.binding.ivBrandLogo.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_egv_placeholder, imagePath);
                        // Stops at the first qualifying image. With images ICON 100 wide, ICON 225
                        // wide and then icon 225 wide, only the second one's path is loaded.
                        break;
                    }
                }
            }
        } else {
            // With no images at all, the placeholder is set directly, and only when context is
            // non-null.
            if (context != null) {
                offersViewHolder.binding.ivBrandLogo.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }

        // Same rule as the brand name: an empty title clears the text of a recycled row.
        if (!TextUtils.isEmpty(((HomeOffersModel) offers.get(position)).getName()))
            offersViewHolder.binding.tvOfferTitle.setText(((HomeOffersModel) offers.get(position)).getName());
        else
            offersViewHolder.binding.tvOfferTitle.setText("");


        // Sellable offers show Buy Now and hide Know More, and others show the reverse, so exactly
        // one of the two is visible.
        if (((HomeOffersModel) offers.get(position)).isSellable()) {
            offersViewHolder.binding.tvKnowMore.setVisibility(View.GONE);
            offersViewHolder.binding.tvBuyNow.setVisibility(View.VISIBLE);

        } else {
            offersViewHolder.binding.tvKnowMore.setVisibility(View.VISIBLE);
            offersViewHolder.binding.tvBuyNow.setVisibility(View.GONE);
        }

        // Tag precedence runs from expiring soon (end date check) to trending to new (start date
        // check), and the tag is hidden when none applies. A trending offer whose end date passes
        // the seven-day check shows the red expiring tag, not the yellow trending one.
        if (DateUtils.isWithinSevenDays(((HomeOffersModel) offers.get(position)).getEndDate())) {
            offersViewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
            offersViewHolder.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_expiring_soon));
            offersViewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_red_background));

        } else if (((HomeOffersModel) offers.get(position)).isTrending()) {
            offersViewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
            offersViewHolder.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_trending));
            offersViewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_yellow_background));

        } else {
            // Reached only for offers that are neither expiring soon nor trending.
            if (DateUtils.isWithinPastSevenDays(((HomeOffersModel) offers.get(position)).getStartDate())) {
                offersViewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
                offersViewHolder.binding.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_new_offer));
                offersViewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));


            } else {
                // Hiding is needed here because a recycled row may still show a tag from an
                // earlier offer.
                offersViewHolder.binding.tvOfferTag.setVisibility(View.GONE);
            }


        }

        // Both states are set, so a recycled checkbox shows this offer's pinned flag.
        if (((HomeOffersModel) offers.get(position)).isPinned()) {
            offersViewHolder.binding.cbPinned.setChecked(true);
        } else {
            offersViewHolder.binding.cbPinned.setChecked(false);

        }
        // A new listener per bind captures this row's position at bind time.
        offersViewHolder.binding.cbPinned.setOnClickListener(new PinToggleClickListener(this, position));

    }


}
