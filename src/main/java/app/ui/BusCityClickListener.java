/*
 * Handles a tap on a bus city row. It reads the city at the holder's current adapter position from
 * the adapter's filtered list and marks it as the from or to city using the fragment's isDeparture
 * flag. It then resets the toolbar header, stores the city in the fragment's view model and pops
 * one back-stack entry to leave the city list.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.GetBusCityListResponseModel;

public final class BusCityClickListener implements View.OnClickListener {
    public final BusCityHolder holder;

    public BusCityClickListener(BusCityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final BusCityHolder busCityHolder = holder;
        CityAdapter adapter = busCityHolder.adapter;
        BusCityListFragment fragment = adapter.listener;
        // The position indexes filteredCities, so the city picked is the one shown in the tapped
        // row.
        GetBusCityListResponseModel cityModel = (GetBusCityListResponseModel) adapter.filteredCities.get(busCityHolder.getAdapterPosition());

        Utils.hideKeyboard(fragment.getActivity());
        cityModel.setFromCity(fragment.isDeparture);
        FlightUtils.setupFlightHeader(fragment.activity, 1, null, 4, fragment.getString(R.string.elite_sdk_toolbar_bus));
        fragment.viewModel.setSelectedCity(cityModel);
        ((BusActivity) fragment.activity).popBackStackEntries(1);
    }
}
