/*
 * Shows up to the first five offers as image tiles. Each bind shows a placeholder, then loads the
 * offer's first 225-wide ICON image if it has one. It also sets a row tap that opens the offer's
 * details through a new HomePageApiPresenter, with true as the last argument. The constructor
 * stores the offers list itself rather than a copy, so it is shared with the caller.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.eliteoffers.apimanager.HomePageApiPresenter;
import com.pelrolia.cboi.eliteoffers.models.HomeImages;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class HomePageDealsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseActivity activity;
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();


    /**
     * The argument order is offers then activity, the reverse of HomeDealsListAdapter's
     * constructor.
     */
    public HomePageDealsAdapter(ArrayList<HomeOffersModel> offers, BaseActivity activity) {
        this.offers = offers;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the activity rather than the parent's context. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.elite_sdk_adapter_home_deals,parent,false);
       return new DealsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
       DealsHolder holder1 = (DealsHolder)holder;

        if (offers.get(position).getImages() != null && offers.get(position).getImages().size() > 0) {
            ArrayList<HomeImages> homeImages = offers.get(position).getImages();
            // The placeholder goes in first, so a recycled tile, or an offer with no 225-wide ICON
            // entry, shows it instead of an old picture.
            holder1.ivDeals.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_egv_placeholder);
            // Load the first icon image that is 225 wide
            for (int j = 0; j < homeImages.size(); j++) {
                // Case is ignored for the type. The first entry that is ICON and exactly 225 wide
                // wins, and the loop stops there.
                if (!homeImages.get(j).getImageType().isEmpty() && homeImages.get(j).getImageType().equalsIgnoreCase("ICON")) {
                    if (homeImages.get(j).getWidth() == 225) {
                        String url = homeImages.get(j).getPath();
                        holder1.ivDeals.loadImageWithPlaceholder(activity, url, R.drawable.ic_elite_sdk_egv_placeholder);
                        break;
                    }
                }
            }
        } else {
            holder1.ivDeals.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_egv_placeholder);
        }
        holder1.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageApiPresenter presenter = new HomePageApiPresenter();
                // Passes true here, where HomeDealsListAdapter passes false; openOfferDetails
                // decides what that flag changes.
                presenter.openOfferDetails(offers.get(position), activity, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: with 8 offers only positions 0 to 4 are ever bound, and with
        // 3 offers all three are.
        if (offers.size() <= 5) {
            return offers.size();
        } else {
            return 5;
        }

    }

    /**
     * Holds the ButterKnife-bound deal image and the row root, which receives the tap listener in
     * onBindViewHolder.
     */
    public class DealsHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ivDeals)
        public CustomImageView ivDeals;
        public View rootView;

        public DealsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
