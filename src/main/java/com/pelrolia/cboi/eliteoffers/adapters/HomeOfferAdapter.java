/*
 * Renders offer cards in a RecyclerView and lets the user pin or unpin each offer.
 * onBindViewHolder fills the brand name, title, logo, multiplier badge, buy-now or know-more
 * action, status tag and pin checkbox from the HomeOffersModel at that position. A tap on the
 * whole card goes to the OnItemClickListener. A tap on the checkbox flips the model's pinned flag
 * and sends a pin or unpin request through NetworkService. offerType is empty unless the
 * four-argument constructor sets it; when it is "Affiliate", the pin checkbox and the status tag
 * are hidden.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.eliteoffers.OfferUtils;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager$4;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager$5;
import com.pelrolia.cboi.eliteoffers.models.HomeImages;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.eliteoffers.models.PinUnpinRequest;
import com.pelrolia.cboi.networking.service.NetworkService;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HomeOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    /**
     * With this empty default, cards from the three-argument constructor take the non-Affiliate
     * paths in onBindViewHolder.
     */
    public String offerType = "";
    /**
     * Called from the holder's card tap with the offer id, the brand name and the model.
     */
    public OnItemClickListener listener;

    public HomeOfferAdapter(Context context, ArrayList<HomeOffersModel> offers, OnItemClickListener listener) {
        this.context = context;
        this.offers = offers;
        this.listener = listener;
    }

    public HomeOfferAdapter(Context context, ArrayList<HomeOffersModel> offers, String offerType, OnItemClickListener listener) {
        this.context = context;
        this.offers = offers;
        this.listener = listener;
        this.offerType = offerType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elite_sdk_item_offers_list, parent, false);
        return new HomeOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeOfferViewHolder holder1 = (HomeOfferViewHolder) holder;
        // The match ignores case, so "affiliate" also hides the checkbox. No step in bind sets it
        // visible again.
        if (offerType.equalsIgnoreCase("Affiliate")) {
            holder1.cbPinned.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike. The else branch writes empty text so a
        // recycled card does not show the previous offer's brand.
        if (!TextUtils.isEmpty(offers.get(position).getLstBrandDetails().getName())) {
            holder1.tvBrandName.setText(offers.get(position).getLstBrandDetails().getName());
        } else {
            holder1.tvBrandName.setText("");
        }

        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> homeImages = offers.get(position).getImages();
            // The placeholder is set before the search, so a recycled card, or an offer with no
            // 225-wide ICON entry, shows it instead of an old logo.
            holder1.ivBrandLogo.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
            // Load the first icon image that is 225 wide
            for (int j = 0; j < homeImages.size(); j++) {
                // Case is ignored for the type. The first entry that is ICON and exactly 225 wide
                // is loaded, and the break skips any later matches.
                if (!homeImages.get(j).getImageType().isEmpty() && homeImages.get(j).getImageType().equalsIgnoreCase("ICON")) {
                    if (homeImages.get(j).getWidth() == 225) {
                        String url = homeImages.get(j).getPath();
                        holder1.ivBrandLogo.loadImageWithPlaceholder(context, url, R.drawable.ic_elite_sdk_egv_placeholder);
                        break;
                    }
                }
            }
        } else {
            // A null or empty image list goes straight to the placeholder.
            holder1.ivBrandLogo.setDrawableFromResource(context, R.drawable.ic_elite_sdk_egv_placeholder);
        }

        if (!TextUtils.isEmpty(offers.get(position).getName())) {
            holder1.tvOfferTitle.setText(offers.get(position).getName());
        } else {
            holder1.tvOfferTitle.setText("");
        }

        // The badge shows only for incentive type "Multiplier" (any case) with a value above zero;
        // every other case hides it.
        if(!TextUtils.isEmpty(offers.get(position).getIncentiveType()) &&
                offers.get(position).getIncentiveType().equalsIgnoreCase("Multiplier")){
            if(offers.get(position).getIncentiveValue()>0){
                holder1.textMultiplier.setVisibility(View.VISIBLE);
                // The pattern 0.# prints at most one decimal digit and drops a trailing zero, so a
                // whole value prints as, for example, 3X and a fractional one as 1.5X.
                DecimalFormat df = new DecimalFormat("0.#");
                String incentiveValue = df.format(offers.get(position).getIncentiveValue());
                holder1.textMultiplier.setText(incentiveValue+"X");
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not
                // shift when no badge shows.
                holder1.textMultiplier.setVisibility(View.INVISIBLE);
            }
        } else {
            holder1.textMultiplier.setVisibility(View.INVISIBLE);
        }

        // Exactly one of the two actions is visible: Buy Now for sellable offers, Know More
        // otherwise.
        if (offers.get(position).isSellable()) {
            holder1.tvKnowMore.setVisibility(View.GONE);
            holder1.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            holder1.tvKnowMore.setVisibility(View.VISIBLE);
            holder1.tvBuyNow.setVisibility(View.GONE);
        }

        // Tag priority for non-Affiliate lists: expiring within a week beats trending, which beats
        // a start date within the last week, and an offer matching none of these gets no tag. For
        // example, a trending offer that ends in three days shows the expiring-soon tag.
        if (!offerType.equals("Affiliate")) {
            if (OfferUtils.isExpiringWithinWeek(offers.get(position).getEndDate())) {
                holder1.tvOfferTag.setVisibility(View.VISIBLE);
                holder1.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_expiring_soon));
                // Text and background are both set on each branch because a recycled card may
                // still carry another tag's text and colour.
                holder1.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_red_background));
            } else {
                if (offers.get(position).isTrending()) {
                    holder1.tvOfferTag.setVisibility(View.VISIBLE);
                    holder1.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_trending));
                    holder1.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.elite_sdk_txt_yellow_background));
                } else {
                    if(OfferUtils.isWithinLastWeek(offers.get(position).getStartDate())) {
                        holder1.tvOfferTag.setVisibility(View.VISIBLE);
                        holder1.tvOfferTag.setText(context.getString(R.string.elite_sdk_txt_new_offer));
                        holder1.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
                    } else {
                        holder1.tvOfferTag.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            holder1.tvOfferTag.setVisibility(View.GONE);
        }

        // The checked state follows the model on every bind, because the holder may have shown a
        // different offer before.
        if (offers.get(position).isPinned()) {
            holder1.cbPinned.setChecked(true);
        } else {
            holder1.cbPinned.setChecked(false);
        }

        // A new handler is set on each bind. On a tap it flips the model's pinned flag first and
        // then sends the request, so the model holds the new state before any reply arrives.
        holder1.cbPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch uses the state before the flip: a pinned offer goes to
                // eliteoffers/unpin and an unpinned one to eliteoffers/pin. The two requests
                // differ only in that path and in the response type object.
                if (offers.get(position).isPinned()) {
                    offers.get(position).setPinned(!offers.get(position).isPinned());
                    String offerId = offers.get(position).getId();
                    PinUnpinRequest request = new PinUnpinRequest();
                    // The cast requires the adapter's context to be an AppCompatActivity; any
                    // other Context throws ClassCastException on the first checkbox tap.
                    request.setmActivityContext((AppCompatActivity) context);
                    request.setBaseUrl(ApiConfiguration.eliteOffersBaseUrl);
                    request.setUrl("eliteoffers/unpin");
                    request.setHeaders(FcmExecutors.t0());
                    request.setResponseType(new EliteOffersListApiManager$5());
                    request.setOfferId(offerId);
                    // The member id comes from the customer details that SessionManager holds for
                    // this context.
                    request.setMemberUniqueId(SessionManager.getInstance(context).getCustomerDetails().getUniqueCustomerId());
                    NetworkService.getInstance().executeRequest(request, new EliteOffersListApiManager.PinUnpinResponseListener(), false);
                } else {
                    offers.get(position).setPinned(!offers.get(position).isPinned());
                    String offerId = offers.get(position).getId();
                    PinUnpinRequest request = new PinUnpinRequest();
                    request.setmActivityContext((AppCompatActivity) context);
                    request.setBaseUrl(ApiConfiguration.eliteOffersBaseUrl);
                    request.setUrl("eliteoffers/pin");
                    request.setHeaders(FcmExecutors.t0());
                    request.setResponseType(new EliteOffersListApiManager$4());
                    request.setOfferId(offerId);
                    request.setMemberUniqueId(SessionManager.getInstance(context).getCustomerDetails().getUniqueCustomerId());
                    NetworkService.getInstance().executeRequest(request, new EliteOffersListApiManager.PinUnpinResponseListener(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every offer gets a card, with no cap on the count.
        return offers.size();
    }

    /**
     * Holds the card's ButterKnife-bound views. The whole-card tap listener is set once per holder
     * here, not on each bind.
     */
    public class HomeOfferViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ivBrandLogo)
        public CustomImageView ivBrandLogo;
        @BindView(R2.id.tvBrandName)
        public CustomTextView tvBrandName;
        @BindView(R2.id.tvOfferTitle)
        public CustomTextView tvOfferTitle;
        @BindView(R2.id.tvKnowMore)
        public CustomTextView tvKnowMore;
        @BindView(R2.id.tvBuyNow)
        public CustomTextView tvBuyNow;
        @BindView(R2.id.tvOfferTag)
        public CustomTextView tvOfferTag;
        @BindView(R2.id.cb_pinned)
        public AppCompatCheckBox cbPinned;
        @BindView(R2.id.text_multiplier)
        public CustomTextView textMultiplier;

        public HomeOfferViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This listener looks up the item with getAdapterPosition at tap time, so it follows
            // the holder as it is reused for other offers.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The brand name, not the offer name, is passed as the title argument,
                    // together with the offer id and the full model.
                    listener.onOfferClicked(offers.get(getAdapterPosition()).getId(),
                            offers.get(getAdapterPosition()).getLstBrandDetails().getName(),
                            offers.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Receives a card tap. title carries the brand name from getLstBrandDetails, not the offer's
     * own name.
     */
    public interface OnItemClickListener {
        void onOfferClicked(String id, String title, HomeOffersModel model);
    }
}
