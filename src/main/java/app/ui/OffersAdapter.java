/*
 * Binds offer cards in a RecyclerView: each row shows brand name, brand logo, offer title, an
 * optional multiplier badge, a buy or know-more action, an offer tag and a pin checkbox, all read
 * from the HomeOffersModel at that position. The offerType set by the constructor changes the
 * card; with the value Affiliate the pin checkbox and the tag are hidden. Pin taps go to an
 * OfferPinClickListener built with this adapter and the row position. Each of the two constructors
 * takes a different list fragment, and the first leaves offerType empty.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.eliteoffers.models.HomeImages;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final ArrayList<HomeOffersModel> offers;
    /**
     * Typed as BaseFragment so either list fragment passed to the constructors can be stored.
     */
    public final BaseFragment actions;
    private ArrayList<String> pinnedList = new ArrayList<>();
    public final String offerType;

    public OffersAdapter(FragmentActivity activity, ArrayList<HomeOffersModel> offers, OffersListFragment actions) {
        // An empty string, not null, lets the equalsIgnoreCase and equals checks in
        // onBindViewHolder run without a null offerType.
        this.offerType = "";
        this.activity = activity;
        this.offers = offers;
        this.actions = actions;
    }

    public OffersAdapter(FragmentActivity activity, ArrayList<HomeOffersModel> offers, String offerTypeName, OffersListFragment2 actions) {
        this.activity = activity;
        this.offers = offers;
        this.actions = actions;
        this.offerType = offerTypeName;
    }

    @Override
    public int getItemCount() {

        return offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder3 viewHolder = (OfferViewHolder3) holder;

        // The pin checkbox is only hidden here; nothing in this method makes it visible again.
        if(offerType.equalsIgnoreCase("Affiliate")){
            viewHolder.binding.cbPinned.setVisibility(View.GONE);
        }

        // Both branches set the text, so a recycled card never keeps the previous brand name.
        if(!TextUtils.isEmpty(offers.get(position).getLstBrandDetails().getName())){
            viewHolder.binding.tvBrandName.setText(offers.get(position).getLstBrandDetails().getName());
        }else{
            viewHolder.binding.tvBrandName.setText("");
        }

        // The logo comes from the first image of type ICON with width 225. If there are images but
        // none match, the placeholder is shown.
        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> images = offers.get(position).getImages();
            // The placeholder is set before the search, so it stays when images exist but none
            // matches.
            if (activity != null) {
                viewHolder.binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
            }
            for (int i = 0; i < images.size(); i++) {
                // Example: images typed ICON with widths 150 and 225 select the second; the loop
                // stops at the first match, and getImageType must be non-null for every image
                // checked.
                if (!images.get(i).getImageType().isEmpty() && images.get(i).getImageType().equalsIgnoreCase("ICON") && images.get(i).getWidth() == 225L) {
                    String brandLogoPath =  images.get(i).getPath();
                    viewHolder.binding.ivBrandLogo.loadImageWithPlaceholder(activity,R.drawable.ic_elite_sdk_egv_placeholder,brandLogoPath);
                    break;
                }
            }
        } else if (activity != null) {
            viewHolder.binding.ivBrandLogo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
        }



        // As with the brand name, an empty title still clears the view for recycled cards.
        if(!TextUtils.isEmpty(offers.get(position).getName())){
            viewHolder.binding.tvOfferTitle.setText(offers.get(position).getName());
        }else{
            viewHolder.binding.tvOfferTitle.setText("");
        }

        // Example: a Multiplier value of 2.5 shows 2.5X and 3.0 shows 3X, because the 0.# pattern
        // drops a zero fraction; INVISIBLE keeps the badge's space in the layout.
        if(!TextUtils.isEmpty(offers.get(position).getIncentiveType()) &&
                offers.get(position).getIncentiveType().equalsIgnoreCase("Multiplier") &&
        offers.get(position).getIncentiveValue() > 0){
            viewHolder.binding.textMultiplier.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("0.#");
            viewHolder.binding.textMultiplier.setText(df.format(offers.get(position).getIncentiveValue())+"X");
        }else{
            viewHolder.binding.textMultiplier.setVisibility(View.INVISIBLE);
        }

        // A sellable offer shows only Buy Now; otherwise only Know More is shown.
        if(offers.get(position).isSellable()){
            viewHolder.binding.tvKnowMore.setVisibility(View.GONE);
            viewHolder.binding.tvBuyNow.setVisibility(View.VISIBLE);
        }else {
            viewHolder.binding.tvKnowMore.setVisibility(View.VISIBLE);
            viewHolder.binding.tvBuyNow.setVisibility(View.GONE);
        }

        // Tag order decides which one wins: expiring soon, then trending, then new; an offer that
        // is trending and also ends within seven days shows the expiring tag.
        if(offerType.equals("Affiliate")){
            viewHolder.binding.tvOfferTag.setVisibility(View.GONE);
        }else if (DateUtils.isWithinSevenDays(offers.get(position).getEndDate())){
            viewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOfferTag.setText(activity.getString(R.string.elite_sdk_txt_expiring_soon));
            viewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(activity,R.drawable.elite_sdk_txt_red_background));
        }else if (offers.get(position).isTrending()){
            viewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOfferTag.setText(activity.getString(R.string.elite_sdk_txt_trending));
            viewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(activity,R.drawable.elite_sdk_txt_yellow_background));
        }else if (DateUtils.isWithinPastSevenDays(offers.get(position).getStartDate())){
            viewHolder.binding.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOfferTag.setText(activity.getString(R.string.elite_sdk_txt_new_offer));
            viewHolder.binding.tvOfferTag.setBackground(ContextCompat.getDrawable(activity,R.drawable.txt_green_background));
        }else
            viewHolder.binding.tvOfferTag.setVisibility(View.GONE);

        // Checked state is set on every bind so recycled cards reflect the current offer's pin.
        if(offers.get(position).isPinned())
            viewHolder.binding.cbPinned.setChecked(true);
        else
            viewHolder.binding.cbPinned.setChecked(false);

        // A new listener is attached on every bind, so it carries the position this card is now
        // bound to.
        viewHolder.binding.cbPinned.setOnClickListener(new OfferPinClickListener(this, position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is given this adapter together with the inflated binding.
        OfferItemBinding2 binding = OfferItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new OfferViewHolder3(this, binding);
    }

}
