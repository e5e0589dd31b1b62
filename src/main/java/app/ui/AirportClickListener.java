/*
 * Handles a tap on an airport in the city picker. It reads the tapped item, writes it into the
 * shared static flight search request as origin or destination, refreshes both text fields on the
 * search screen, and closes the picker with a back press. The picker fragment, its state holder
 * and the search fragment all work on that one request object, and FlightUtils is given the same
 * reference.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

public final class AirportClickListener implements View.OnClickListener {

    public final ClickableViewHolder3 holder;

    public AirportClickListener(ClickableViewHolder3 clickableViewHolder3) {
        this.holder = clickableViewHolder3;
    }

    @Override
    public final void onClick(View view) {
        ClickableViewHolder3 clickableViewHolder3 = this.holder;
        AirportListAdapter airportListAdapter = clickableViewHolder3.parent;
        FlightCityListFragment flightCityListFragment = airportListAdapter.listener;
        // The adapter position indexes filteredItems, so the chosen airport is the one shown in
        // the current filtered list, not in the full list.
        GetAirportListResponseModel getAirportListResponseModel = (GetAirportListResponseModel) airportListAdapter.filteredItems.get(clickableViewHolder3.getAdapterPosition());
        Utils.hideKeyboard(flightCityListFragment.getActivity());
        getAirportListResponseModel.setFromCity(flightCityListFragment.isDeparture);
        FlightUtils.setupFlightHeader(flightCityListFragment.activity, 1, null, 4, flightCityListFragment.getString(R.string.elite_sdk_toolbar_flight));
        StateHolder2 stateHolder2 = flightCityListFragment.stateHolder;
        ArrayList arrayList = flightCityListFragment.selected;
        // selectedItems is seeded from the picker's list only while it is empty, so later taps add no
        // duplicates.
        if (stateHolder2.state.selectedItems.isEmpty()) {
            stateHolder2.state.selectedItems.addAll(arrayList);
        }
        if (FlightSearchFragment.searchRequest == null) {
            // The request is created on first use, so an origin and a destination chosen in
            // separate visits collect in one object.
            FlightSearchFragment.searchRequest = new FlightSearchRequestModel();
        }
        FlightSearchFragment flightSearchFragment = stateHolder2.state;
        if (flightSearchFragment.isOriginPicker) {
            // The value is stored as the name plus the code in parentheses; for example, name
            // "Central" and code "CEN" give "Central (CEN)".
            FlightSearchFragment.searchRequest.setOrigin(getAirportListResponseModel.getName() + " (" + getAirportListResponseModel.getCode() + ")");
            FlightSearchFragment.searchRequest.setmOriginCityCode(getAirportListResponseModel.getCode());
            FlightSearchFragment.searchRequest.setmOriginCityName(getAirportListResponseModel.getName());
        } else {
            FlightSearchFragment.searchRequest.setDestination(getAirportListResponseModel.getName() + " (" + getAirportListResponseModel.getCode() + ")");
            FlightSearchFragment.searchRequest.setmDestCityCode(getAirportListResponseModel.getCode());
            FlightSearchFragment.searchRequest.setmDestCityName(getAirportListResponseModel.getName());
        }
        // Both fields are redrawn from the request, so the side not picked now keeps its earlier
        // value.
        flightSearchFragment.binding.originText.setText(FlightSearchFragment.searchRequest.getOrigin());
        flightSearchFragment.binding.destinationText.setText(FlightSearchFragment.searchRequest.getDestination());
        FlightUtils.searchRequest = FlightSearchFragment.searchRequest;
        flightCityListFragment.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
