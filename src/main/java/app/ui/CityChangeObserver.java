/*
 * Applies each city picked from the bus city list to the home fragment. Depending on the item's
 * from-city flag, it fills either the origin or the destination field and its id.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.talletor.bus.model.GetBusCityListResponseModel;

public final class CityChangeObserver implements Observer<GetBusCityListResponseModel> {
    public final BusHomeFragment owner;

    public CityChangeObserver(BusHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(GetBusCityListResponseModel cityItem) {
        owner.cityListResponse = cityItem;
        owner.isOriginPicker = cityItem.isFromCity();
        // Any item not flagged as from-city updates the destination side.
        if (owner.isOriginPicker) {
            owner.binding.tvFromCity.setText(owner.cityListResponse.getName());
            owner.originCityId = owner.cityListResponse.getId();
        } else {
            owner.binding.tvToCity.setText(owner.cityListResponse.getName());
            owner.destinationCityId = owner.cityListResponse.getId();
        }
    }
}
