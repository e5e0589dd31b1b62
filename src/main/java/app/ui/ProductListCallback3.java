/*
 * Fills FlightCityListFragment's city list from an API reply and also dismisses a dialog when it
 * is clicked. A successful reply with cities refills the fragment's list and gives that same list
 * to the adapter as both its full and filtered items before redrawing. An empty list shows the
 * empty state with true; an unsuccessful reply or a failure shows it with false. Each path first
 * checks that the fragment still has an activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class ProductListCallback3 implements ApiCallback, DialogInterface.OnClickListener {
    public final FlightCityListFragment fragment;
    public ProductListCallback3(FlightCityListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(Object obj) {
        final FlightCityListFragment viewModel = fragment;
        CommonJsonArrayModel response = (CommonJsonArrayModel) obj;
        if (viewModel.getActivity() == null || response == null) return;
        if (response.isSuccess()) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                viewModel.showContent();

                // The list is refilled in place, and the adapter's two item lists become this same
                // object, so a change made through any of them shows in all.
                viewModel.cities.clear();
                viewModel.cities.addAll(response.getData());
                ArrayList destinationCities = viewModel.cities;
                viewModel.showContent();
                viewModel.cities = destinationCities;
                viewModel.adapter.allItems = destinationCities;
                viewModel.adapter.filteredItems = destinationCities;
                viewModel.adapter.notifyDataSetChanged();

            } else {
                FlightCityListFragment.showEmptyState(viewModel, true);
            }
        } else {
            FlightCityListFragment.showEmptyState(viewModel, false);
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        final FlightCityListFragment viewModel = fragment;
        if (viewModel.getActivity() != null) {
            // Content is shown first and then the empty state, in the same order as in onFailure.
            viewModel.showContent();
            FlightCityListFragment.showEmptyState(viewModel, false);
        }
    }

    @Override
    public void onFailure(AppException apiError) {
        final FlightCityListFragment viewModel = fragment;
        if (viewModel.getActivity() != null) {
            viewModel.showContent();
            FlightCityListFragment.showEmptyState(viewModel, false);
        }
    }

    /**
     * Any button simply closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
