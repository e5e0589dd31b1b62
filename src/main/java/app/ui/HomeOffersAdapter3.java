/*
 * Shows up to ten offers as cards in a RecyclerView. Each row is inflated, its child views are
 * checked, and they are wrapped in an ItemRowBinding held by RowHolder. Binding fills in the offer
 * name, an offer image, a brand logo and the card style for that position, then sets a click
 * listener carrying this adapter and the position. The offer image uses the custom URL only when
 * the first category has a SKU, and the brand logo uses the first 225-wide ICON image; otherwise
 * both fall back to the gift placeholder.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.models.HomeImages;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.OfferCategories;

import java.util.ArrayList;

public final class HomeOffersAdapter3 extends RecyclerView.Adapter {

    /**
     * A raw list of HomeOffersModel items; every use casts the element.
     */
    public final ArrayList offers;

    public final OfferSelectListener listener;
    public final FragmentActivity activity;

    public HomeOffersAdapter3(FragmentActivity activity, ArrayList offersList, OfferSelectListener listener) {
        this.activity = activity;
        this.offers = offersList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root is used as the CardView, so both card fields of the binding refer to
        // the same view.
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_adapter_home_sellable_offers, parent, false);
        // missingId is advanced before each lookup, so the exception names the first required
        // child that is absent.
        int missingId = R.id.cv_logo;
        if (ViewBindings.findChildViewById(view, R.id.cv_logo) != null) {
            CardView cardView = (CardView) view;
            missingId = R.id.ivBrandLogo;
            CustomImageView brandLogo = ViewBindings.findChildViewById(view, R.id.ivBrandLogo);
            if (brandLogo != null) {
                missingId = R.id.ivOffersLogo;
                CustomImageView offersLogo = ViewBindings.findChildViewById(view, R.id.ivOffersLogo);
                if (offersLogo != null) {
                    missingId = R.id.ll_card_view;
                    LinearLayout cardLayout = ViewBindings.findChildViewById(view, R.id.ll_card_view);
                    if (cardLayout != null) {
                        missingId = R.id.txtOffersName;
                        CustomTextView offersName = ViewBindings.findChildViewById(view, R.id.txtOffersName);
                        if (offersName != null) {
                            ItemRowBinding binding = new ItemRowBinding(cardView, cardView, brandLogo, offersLogo, cardLayout, offersName);
                            return new RowHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RowHolder rowHolder = (RowHolder) holder;
        ArrayList<OfferCategories> offerCategories = ((HomeOffersModel) offers.get(position)).getOfferCategories();
        int index = 0;
        // The hosting activity serves as the context for image loads, drawables and the resource
        // flag.
        Context context = activity;
        // The custom image needs a non-null, non-empty category list whose first entry has a
        // non-empty SKU; for example, a first SKU of "" gives the placeholder.
        if (offerCategories != null && !((HomeOffersModel) offers.get(position)).getOfferCategories().isEmpty()
                && !TextUtils.isEmpty(((HomeOffersModel) offers.get(position)).getOfferCategories().get(0).getSKU())) {
            rowHolder.binding.ivOffersLogo.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_egv_placeholder, ((HomeOffersModel) offers.get(position)).getCustomImageUrl());
        } else {
            AppCompatImageView offersLogo = rowHolder.binding.ivOffersLogo;
            if (context != null) {
                offersLogo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
        rowHolder.binding.txtOffersName.setText(((HomeOffersModel) offers.get(position)).getName());
        // A null or empty image list gets the placeholder.
        int imageCount = ((HomeOffersModel) offers.get(position)).getImages() != null ? ((HomeOffersModel) offers.get(position)).getImages().size() : 0;
        ItemRowBinding binding = rowHolder.binding;
        if (imageCount > 0) {
            // Show the first 225px wide icon image as the brand logo
            ArrayList<HomeImages> images = ((HomeOffersModel) offers.get(position)).getImages();
            // Uses the first image whose type is "ICON" in any case and whose width is exactly
            // 225. If none matches, the brand logo gets the placeholder.
            for (; index < images.size(); index++) {
                if (images.get(index).getImageType() != null && !images.get(index).getImageType().isEmpty()
                        && images.get(index).getImageType().equalsIgnoreCase("ICON") && images.get(index).getWidth() == 225L) {
                    // The first match wins, and break leaves index below the list size.
                    String path = images.get(index).getPath();
                    binding.ivBrandLogo.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_egv_placeholder, path);
                    break;
                }
            }
            // index equals the size only when the loop ended without a match; for example, three
            // images with no match leave index at 3.
            if (index == images.size() && context != null) {
                binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        } else {
            AppCompatImageView brandLogo = binding.ivBrandLogo;
            if (context != null) {
                brandLogo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
        // When the flag is true, the inner layout loses its background and the card keeps its
        // elevation; when false, the elevation drops to 0 and the background stays.
        if (context.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow)) {
            binding.llCardView.setBackground(null);
        } else {
            binding.cardView.setCardElevation(0.0F);
        }
        // Each bind creates a new listener holding the position as it was at bind time.
        binding.rootView.setOnClickListener(new OfferClickListener4(this, position));
    }


    @Override
    public int getItemCount() {
        // Caps the count at ten, so a list of 25 shows 10 rows and a null list shows none; items
        // from index 10 on are never bound.
        return offers != null ? offers.size()>10 ? 10:offers.size():0;
    }

}
