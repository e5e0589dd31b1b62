/*
 * Shows a list of collected offers passed in through its arguments and adjusts the host activity's
 * toolbar for this screen. onCreate reads the list from the "COLLECTED_OFFERS" argument.
 * onCreateView, which the framework calls after onCreate, hands that list to the adapter, so the
 * arguments must be set before the fragment is added. onResume changes toolbar views directly on
 * either of two host activity types and leaves other hosts unchanged.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.EliteCollectedOfferAdapter;
import com.pelrolia.cboi.eliteoffers.models.PurchasedOfferDetailsModel;

import java.util.ArrayList;

public class CollectedOfferFragment extends BaseFragment {

    @BindView(R2.id.rv_collected_offers)
    public RecyclerView rvCollectedOffers;
    public ArrayList<PurchasedOfferDetailsModel> collectedOffers;

    public CollectedOfferFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_collected_offer, container, false);

        ButterKnife.bind(this, view);
        // If no arguments were supplied, collectedOffers is still null here and the adapter
        // receives null. The trailing true is passed straight to the adapter.
        rvCollectedOffers.setAdapter(new EliteCollectedOfferAdapter(getActivity(), collectedOffers,true));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment reapplies its title, elevation and
        // icon visibility. Each host type is cast separately because the two activities expose
        // different toolbar views.
        if (getActivity() != null && getActivity() instanceof EliteHomeActivity) {
            (((EliteHomeActivity) getActivity()).getSupportActionBar()).setElevation(10);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(
                    getActivity().getResources().getString(R.string.elite_sdk_collected_offers));
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        } else if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
            (((EliteOfferActivity) getActivity()).getSupportActionBar()).setElevation(10);
            ((EliteOfferActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setText(
                    getActivity().getResources().getString(R.string.elite_sdk_collected_offers));
            ((EliteOfferActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast is unchecked, so the stored value must be an ArrayList of
            // PurchasedOfferDetailsModel, or a later element read fails.
            collectedOffers = (ArrayList<PurchasedOfferDetailsModel>) getArguments().getSerializable("COLLECTED_OFFERS");
        }

    }
}
