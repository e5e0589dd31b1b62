/*
 * Gson TypeToken holding the full CommonJsonObjModel<EliteOfferDetails> type for parsing offer
 * detail replies.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.EliteOfferDetails;
import com.talletor.networking.model.CommonJsonObjModel;

class OfferDetailsType extends TypeToken<CommonJsonObjModel<EliteOfferDetails>> {
    public OfferDetailsType() {
    }
}
