/*
 * Binds one offer row and routes taps on the row or either of its two targets. The offer at the
 * tapped position is read from the adapter's offers list. From a home-screen context the tap
 * always opens the offer activity with the offer's stores. Otherwise the offer type decides the
 * action: affiliate offers open a dialog, deals open the merchandise screen with the offer's URL,
 * and any other type pushes a detail fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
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

public final class OfferViewHolder11 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OfferItemBinding binding;
    public final NearByOffersAdapter adapter;

    public OfferViewHolder11(NearByOffersAdapter adapter, OfferItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;

        // All three views share this listener, so onClick checks view ids instead of relying on
        // separate listeners.
        binding.getRoot().setOnClickListener(this);
        binding.firstTarget.setOnClickListener(this);
        binding.secondTarget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the row is no longer bound to an adapter item, so there is no offer to
        // read and the tap is ignored.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        if (v.getId() == binding.getRoot().getId() ||
            v.getId() == binding.firstTarget.getId() ||
            v.getId() == binding.secondTarget.getId()) {

            final int position = getAdapterPosition();
            // Every field is read from the same position, taken once after the guard.
            final String id = adapter.offers.get(position).getId();
            final String title = adapter.offers.get(position).getLstBrandDetails().getName();
            final HomeOffersModel model = adapter.offers.get(position);
            final ArrayList<StoreDetailsModel> stores = adapter.offers.get(position).getStoreDetails();
            Context context = adapter.context;

            // This branch is taken for any offer type, so type-specific handling only applies in
            // other hosts.
            if (context instanceof EliteHomeActivity) {
                Intent intent = new Intent(context, EliteOfferActivity.class);
                intent.putExtra("offer_id", id);
                intent.putExtra("offer_title", title);
                intent.putParcelableArrayListExtra("store_list", stores);
                intent.putExtra("store_offer_type", model.getType());
                context.startActivity(intent);
            } else if (model.getType().equalsIgnoreCase("Affiliate")) {
                Utils.callAffiliateDialog(model.getId(), context);
            } else if (model.getType().equalsIgnoreCase("Deal")) {
                Intent intent = new Intent(context, MerchandiseActivity.class);
                intent.putExtra("deals_url", model.getOnlineUrl());
                context.startActivity(intent);
            } else {
                Fragment fragment = new OfferDetailFragment();
                Bundle args = new Bundle();
                args.putString("offer_id", id);
                args.putString("offer_title", title);
                fragment.setArguments(args);
                // This branch requires the adapter's context to be an EliteOfferActivity; any
                // other host makes this cast throw.
                FragmentManager fm = ((EliteOfferActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Adding to the back stack lets back navigation remove the detail fragment.
                ft.addToBackStack(null);
                // add is used rather than replace, so the current fragment stays in the container
                // beneath the detail.
                ft.add(R.id.fragmentContainer, fragment).commit();
            }
        }
    }
}
