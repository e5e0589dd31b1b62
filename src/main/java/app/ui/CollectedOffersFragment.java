/*
 * Lists the offers passed in as arguments and, on resume, sets up the host's toolbar for this
 * screen. onCreate reads the "COLLECTED_OFFERS" list, onCreateView hands it to
 * PurchasedOffersAdapter on the RecyclerView, and onResume changes the toolbar only when the host
 * is an EliteHomeActivity or an EliteOfferActivity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;

import java.util.ArrayList;

public class CollectedOffersFragment extends BaseFragment {
    public ArrayList collectedOffers;
    public FrameLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when there are no arguments, and is then passed on to the adapter as
            // null.
            collectedOffers = (ArrayList) getArguments().getSerializable("COLLECTED_OFFERS");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout rootView =
                (FrameLayout) inflater.inflate(R.layout.fragment_elite_sdk_collected_offer, container, false);

        RecyclerView rvCollectedOffers = ViewBindings.findChildViewById(rootView, R.id.rv_collected_offers);
        // The RecyclerView is required; without it the screen cannot show anything, so inflation
        // fails with the full resource name.
        if (rvCollectedOffers == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.rv_collected_offers));
        }
        binding = new FrameLayoutBinding(rootView);

        PurchasedOffersAdapter adapter = new PurchasedOffersAdapter(getActivity(), collectedOffers);
        rvCollectedOffers.setAdapter(adapter);

        return binding.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each host gets the same changes: elevation 10, main toolbar content hidden, and the
        // title and back button shown with the collected offers text. Any other host is left
        // untouched.
        if (getActivity() != null && getActivity() instanceof EliteHomeActivity) {
            ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteHomeActivity) getActivity()).binding.mainToolbarContent.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.toolbarTitle
                    .setText(getActivity().getResources().getString(R.string.elite_sdk_collected_offers));
            ((EliteHomeActivity) getActivity()).binding.backButton.setVisibility(View.VISIBLE);
        } else if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
            ((EliteOfferActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteOfferActivity) getActivity()).binding.mainToolbarContent.setVisibility(View.GONE);
            ((EliteOfferActivity) getActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).binding.toolbarTitle
                    .setText(getActivity().getResources().getString(R.string.elite_sdk_collected_offers));
            ((EliteOfferActivity) getActivity()).binding.backButton.setVisibility(View.VISIBLE);
        }
    }
}
