/*
 * Click callback for an offer, receiving two strings and its HomeOffersModel.
 */
package app.ui;

import com.talletor.eliteoffers.models.HomeOffersModel;

public interface OfferClickListener3 {
  void onOfferClick(String s, String type, HomeOffersModel model);
}
