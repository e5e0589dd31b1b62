/*
 * Notifies a listener with the home offer that was selected.
 */
package app.ui;

import com.talletor.eliteoffers.models.HomeOffersModel;

public interface OfferSelectListener {

    void onOfferSelected(HomeOffersModel homeOffersModel);
}
