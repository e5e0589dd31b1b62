/*
 * Shows offer categories from its arguments in a list and sets the host activity's toolbar for
 * this screen. onCreate reads the list under "ELITE_CATEGORIES", and onCreateView then passes it
 * to the adapter. onResume shows a title and back icon and hides search, pinned-offer and other
 * header views on either of two host activity types.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.EliteOfferCategoriesAdapter;
import com.pelrolia.cboi.eliteoffers.models.EliteOfferCategoriesResponse;

import java.util.ArrayList;

public class EliteCategoriesFragment extends Fragment {

    @BindView(R2.id.rv_categories)
    public RecyclerView rvCategories;
    public ArrayList<EliteOfferCategoriesResponse.ElitePageData> categories;

    public EliteCategoriesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_categories, container, false);

        ButterKnife.bind(this, view);
        // categories is null when no arguments were set, and the true flag goes straight to the
        // adapter.
        rvCategories.setAdapter(new EliteOfferCategoriesAdapter(getActivity(), categories, true));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning here reapplies this screen's header. The home host
        // also hides its logo and profile row, views the other host's branch does not touch.
        if (getActivity() != null && getActivity() instanceof EliteHomeActivity) {
            (((EliteHomeActivity) getActivity()).getSupportActionBar()).setElevation(10);
            ((EliteHomeActivity) getActivity()).img_search_view.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(
                    getActivity().getResources().getString(R.string.elite_sdk_your_categories));
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        } else if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
            (((EliteOfferActivity) getActivity()).getSupportActionBar()).setElevation(10);
            ((EliteOfferActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setText(
                    getActivity().getResources().getString(R.string.elite_sdk_your_categories));
            ((EliteOfferActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast is unchecked, so the stored value must be an ArrayList of ElitePageData, or
            // a later element read fails.
            categories = (ArrayList<EliteOfferCategoriesResponse.ElitePageData>) getArguments().getSerializable("ELITE_CATEGORIES");
        }
    }
}
