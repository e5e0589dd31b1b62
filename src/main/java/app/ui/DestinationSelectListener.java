/*
 * Notifies a listener with the hotel destination that was selected.
 */
package app.ui;

import com.talletor.hotel.model.HotelDestinationResponseModel;

public interface DestinationSelectListener {

    void onDestinationSelected(HotelDestinationResponseModel hotelDestinationResponseModel);
}
