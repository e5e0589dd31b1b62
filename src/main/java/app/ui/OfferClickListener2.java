/*
 * Handles a click on an offer at a fixed position in HomeOffersAdapter2, choosing the action from
 * the host activity and the offer type. Inside EliteHomeActivity, an affiliate offer opens the
 * affiliate dialog and a deal opens MerchandiseActivity with its online URL. Any other type opens
 * EliteOfferActivity with the offer ID and brand name. Inside EliteOfferActivity the click instead
 * pushes an OfferDetailFragment carrying the offer data. Under any other host, the click does
 * nothing.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.merchandise.activities.MerchandiseActivity;

public final class OfferClickListener2 implements View.OnClickListener {
    public final HomeOffersAdapter2 holder;
    public final int position;

    public OfferClickListener2(HomeOffersAdapter2 holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OwnerRef hostListener = holder.listener;
        // The position was fixed when the listener was created, so it indexes the items list at
        // that same index.
        HomeOffersModel model = (HomeOffersModel) holder.items.get(position);

        if (hostListener.owner.getActivity() instanceof EliteHomeActivity) {
            // Type matching ignores case, so "DEAL" and "deal" both choose the merchandise branch.
            if (model.getType().equalsIgnoreCase("Affiliate")) {
                Utils.callAffiliateDialog(model.getId(), hostListener.owner.getActivity());
            } else if (model.getType().equalsIgnoreCase("Deal")) {
                Intent merchandiseIntent = new Intent(hostListener.owner.getActivity(), MerchandiseActivity.class);
                merchandiseIntent.putExtra("deals_url", model.getOnlineUrl());
                hostListener.owner.startActivity(merchandiseIntent);
            } else {
                Intent i = new Intent(hostListener.owner.getActivity(),
                        EliteOfferActivity.class);
                i.putExtra("offer_id", model.getId());
                i.putExtra("offer_title", model.getLstBrandDetails().getName());

                hostListener.owner.startActivity(i);
            }
        } else if (hostListener.owner.getActivity() instanceof EliteOfferActivity) {

            // The arguments repeat the offer ID and title and add the store list and the offer
            // type.
            Fragment offerDetailFragment = new OfferDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", model.getId());
            bundle.putString("offer_title", model.getLstBrandDetails().getName());
            bundle.putParcelableArrayList("store_list", model.getStoreDetails());
            bundle.putString("store_offer_type", model.getType());
            offerDetailFragment.setArguments(bundle);

            FragmentTransaction transaction = ((EliteOfferActivity) hostListener.owner.getActivity())
                    .getSupportFragmentManager().beginTransaction();
            // The detail is added on top of the current fragment rather than replacing it. Putting
            // it on the back stack means Back removes the detail and shows the list again.
            transaction.addToBackStack(null);
            transaction.add(R.id.fragmentContainer, offerDetailFragment).commit();
        }
    }
}
