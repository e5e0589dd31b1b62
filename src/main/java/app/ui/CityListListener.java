/*
 * Handles the result of the city-list request for BusCityListFragment, and dismisses a dialog when
 * its button is pressed. A failed or unsuccessful call passes false to showCityState and returns
 * to search mode. A successful reply that has cities replaces the fragment's city list, gives it
 * to the view model and builds a new CityAdapter on rvCities. Network results that arrive after
 * the fragment is detached from its activity are ignored.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CityListListener implements ApiCallback, DialogInterface.OnClickListener {
    public final BusCityListFragment fragment;

    public CityListListener(BusCityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException error) {
        final BusCityListFragment f = fragment;
        if (f.getActivity() != null) {
            BusCityListFragment.showCityState(f, false);
            f.showSearchMode();
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel error) {
        final BusCityListFragment f = fragment;
        if (f.getActivity() != null) {
            BusCityListFragment.showCityState(f, false);
            f.showSearchMode();
        }
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonArrayModel cabinListModel = (CommonJsonArrayModel) result;
        final BusCityListFragment f = fragment;
        if (f.getActivity() != null) {
            // A null reply or one not flagged as a success passes false to showCityState but,
            // unlike onFailure, does not call showSearchMode.
            if (cabinListModel == null || !cabinListModel.isSuccess()) {
                BusCityListFragment.showCityState(f, false);
                return;
            }

            // A successful response without cities shows the empty state
            if (cabinListModel == null || cabinListModel.getData() == null
                    || cabinListModel.getData().isEmpty()) {
                BusCityListFragment.showCityState(f, true);
                return;
            }

            f.showSearchMode();
            // Clearing before adding replaces the list, so a repeated response does not add the
            // same cities twice.
            f.cities.clear();
            f.cities.addAll(cabinListModel.getData());
            // The view model gets the fragment's own list object, which the adapter below also
            // reads.
            f.viewModel.setCityList(f.cities);
            f.showSearchMode();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    f.activity);
            f.binding.rvCities.setLayoutManager(linearLayoutManager);
            // A new adapter is built on every successful reply, over the same list instance.
            f.adapter = new CityAdapter(f.cities, f);
            f.binding.rvCities.setHasFixedSize(true);
            f.binding.rvCities.setAdapter(f.adapter);
            f.binding.rvCities.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
