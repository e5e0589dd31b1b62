/*
 * View holder for an offer row that routes a tap on the row, its image or its details view to the
 * screen matching the offer's type. "Affiliate" offers open the affiliate dialog, and "Deal"
 * offers start MerchandiseActivity with the deal URL, whatever the host is. Other types open the
 * offer details: as a new EliteOfferActivity when the adapter's context is an EliteHomeActivity,
 * and otherwise as an OfferDetailFragment added on top of the current EliteOfferActivity. The
 * offer is read from the adapter's list by adapter position at click time.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.StoreDetailsModel;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public final class OfferViewHolder10 extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final OfferBinding binding;

    public final HomeOffersAdapter5 adapter;

    /**
     * All three views share this one listener, and onClick then checks the view id so that only
     * these three are handled.
     */
    public OfferViewHolder10(@NonNull HomeOffersAdapter5 adapter, OfferBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        binding.rootView.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.detailsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A holder being removed or not yet laid out reports NO_POSITION, which would fail the
        // list lookups below.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        if (view.getId() == binding.rootView.getId() || view.getId() == binding.imageView.getId() || view.getId() == binding.detailsView.getId()) {
            String offerId = adapter.offers.get(getAdapterPosition()).getId();
            String offerTitle = adapter.offers.get(getAdapterPosition()).getLstBrandDetails().getName();
            HomeOffersModel offersModel = adapter.offers.get(getAdapterPosition());
            ArrayList<StoreDetailsModel> storeDetailsModelList = adapter.offers.get(getAdapterPosition()).getStoreDetails();
            Context activity = adapter.context;

            if (activity instanceof EliteHomeActivity) {
                // Type matching ignores case, so "deal" and "DEAL" both open the deal screen; a
                // null type throws NullPointerException.
                if (offersModel.getType().equalsIgnoreCase("Affiliate")) {
                    Utils.callAffiliateDialog(offersModel.getId(), activity);
                } else if (offersModel.getType().equalsIgnoreCase("Deal")) {
                    Intent intent = new Intent(activity, MerchandiseActivity.class);
                    intent.putExtra("deals_url", offersModel.getOnlineUrl());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, EliteOfferActivity.class);
                    intent.putExtra("offer_id", offerId);
                    intent.putExtra("offer_title", offerTitle);
                    intent.putParcelableArrayListExtra("store_list", storeDetailsModelList);
                    intent.putExtra("store_offer_type", offersModel.getType());
                    activity.startActivity(intent);
                }
            } else {
                if (offersModel.getType().equalsIgnoreCase("Affiliate")) {
                    Utils.callAffiliateDialog(offersModel.getId(), activity);
                } else if (offersModel.getType().equalsIgnoreCase("Deal")) {
                    Intent intent = new Intent(activity, MerchandiseActivity.class);
                    intent.putExtra("deals_url", offersModel.getOnlineUrl());
                    activity.startActivity(intent);
                } else {
                    OfferDetailFragment detailsFragment = new OfferDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("offer_id", offerId);
                    bundle.putString("offer_title", offerTitle);
                    detailsFragment.setArguments(bundle);
                    // This branch needs the context to be an EliteOfferActivity; any other host
                    // that is not an EliteHomeActivity fails this cast with ClassCastException.
                    FragmentManager fragmentManager = ((EliteOfferActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The fragment is added on the back stack rather than replacing the current
                    // one, so Back removes the details fragment and shows the list that stayed
                    // beneath it.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.add(R.id.fragmentContainer, detailsFragment).commit();
                }
            }

        }
    }
}
