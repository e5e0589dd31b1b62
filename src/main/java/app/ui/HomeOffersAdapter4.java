/*
 * Shows home-screen offers in a RecyclerView, one card per HomeOffersModel: brand name, brand
 * logo, offer title, a buy-now or know-more label, a status tag and a pin checkbox.
 * onCreateViewHolder inflates an OfferItemBinding2 into an OfferViewHolder8. onBindViewHolder
 * fills those views from the offer at the bound position. Pin taps go to a PinToggleClickListener2
 * built with this adapter and the row's position.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.eliteoffers.models.HomeImages;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public final class HomeOffersAdapter4 extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    public final ArrayList offers;
    public final EliteOfferListFragment listener;

    public HomeOffersAdapter4(FragmentActivity activity, ArrayList offers, EliteOfferListFragment listener) {
        this.activity = activity;
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        ArrayList list = this.offers;
        // Null and empty lists both give 0.
        return (list == null || list.isEmpty()) ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList list = this.offers;
        OfferViewHolder8 viewHolder = (OfferViewHolder8) holder;
        // getLstBrandDetails() must not be null, because its name is read before the empty check.
        String brandName = ((HomeOffersModel) list.get(position)).getLstBrandDetails().getName();
        if (!TextUtils.isEmpty(brandName)) {
            viewHolder.binding.tvBrandName.setText(((HomeOffersModel) list.get(position)).getLstBrandDetails().getName());
        } else {
            viewHolder.binding.tvBrandName.setText("");
        }
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow)) {
            viewHolder.binding.llOffer.setBackground(null);
        } else {
            viewHolder.binding.rootCopy.setCardElevation(0.0f);
        }
        // The logo is the first image whose type is "ICON" (case ignored) and whose width is
        // exactly 225. If none matches, the placeholder is shown.
        if (((HomeOffersModel) list.get(position)).getImages() != null && ((HomeOffersModel) list.get(position)).getImages().size() > 0) {
            ArrayList imageList = ((HomeOffersModel) list.get(position)).getImages();
            // The placeholder is set before the search, so a row whose images hold no match shows
            // it instead of a logo left from an earlier bind.
            viewHolder.binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
            for (int i = 0; i < imageList.size(); i++) {
                String imageType = ((HomeImages) imageList.get(i)).getImageType();
                // The width must be exactly 225. An image typed "icon" that is 225 wide matches,
                // while one typed "ICON" that is 450 wide does not.
                if (imageType != null && !imageType.isEmpty() && ((HomeImages) imageList.get(i)).getImageType().equalsIgnoreCase("ICON") && ((HomeImages) imageList.get(i)).getWidth() == 225L) {
                    String imagePath = ((HomeImages) imageList.get(i)).getPath();
                    viewHolder.binding.ivBrandLogo.loadImageWithPlaceholder(activity, R.drawable.ic_elite_sdk_egv_placeholder, imagePath);
                    break;
                }
            }
        } else {
            AppCompatImageView ivBrandLogo = viewHolder.binding.ivBrandLogo;
            FragmentActivity activity = this.activity;
            // If activity is null, this branch leaves the view's current drawable in place.
            if (activity != null) {
                ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
        if (!TextUtils.isEmpty(((HomeOffersModel) list.get(position)).getName())) {
            viewHolder.binding.tvOfferTitle.setText(((HomeOffersModel) list.get(position)).getName());
        } else {
            viewHolder.binding.tvOfferTitle.setText("");
        }
        // Exactly one of the two labels is visible: buy-now for sellable offers and know-more for
        // all others.
        if (((HomeOffersModel) list.get(position)).isSellable()) {
            viewHolder.binding.tvKnowMore.setVisibility(View.GONE);
            viewHolder.binding.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.tvKnowMore.setVisibility(View.VISIBLE);
            viewHolder.binding.tvBuyNow.setVisibility(View.GONE);
        }
        String endDate = ((HomeOffersModel) list.get(position)).getEndDate();
        // At most one tag shows, chosen in this order. An offer ending within seven days gets the
        // red expiring-soon tag; otherwise a trending offer gets the yellow trending tag;
        // otherwise an offer that started within the past seven days gets the green new-offer tag;
        // otherwise the tag is hidden. An offer that is both expiring and trending shows only
        // expiring-soon.
        if (DateUtils.isWithinSevenDays(endDate)) {
            viewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOfferTag.setText(activity.getString(R.string.elite_sdk_txt_expiring_soon));
            viewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.elite_sdk_txt_red_background));
        } else if (((HomeOffersModel) list.get(position)).isTrending()) {
            viewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOfferTag.setText(activity.getString(R.string.elite_sdk_txt_trending));
            viewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.elite_sdk_txt_yellow_background));
        } else {
            String startDate = ((HomeOffersModel) list.get(position)).getStartDate();
            if (DateUtils.isWithinPastSevenDays(startDate)) {
                viewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
                viewHolder.binding.tvOfferTag.setText(activity.getString(R.string.elite_sdk_txt_new_offer));
                viewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(activity, R.drawable.txt_green_background));
            } else {
                viewHolder.binding.tvOfferTag.setVisibility(View.GONE);
            }
        }
        // The checkbox is set from isPinned on every bind, so a reused row does not keep the
        // previous offer's state.
        if (((HomeOffersModel) list.get(position)).isPinned()) {
            viewHolder.binding.cbPinned.setChecked(true);
        } else {
            viewHolder.binding.cbPinned.setChecked(false);
        }
        // A new listener is set on each bind, replacing the one from the row's earlier offer, and
        // it keeps the position from this bind.
        viewHolder.binding.cbPinned.setOnClickListener(new PinToggleClickListener2(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder8(this, OfferItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
