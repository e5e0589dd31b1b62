/*
 * Gson type token that keeps the full generic type
 * CommonJsonObjModel<EliteOptedOffersApiResponse>, so a reply deserializes with its type argument
 * intact.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.EliteOptedOffersApiResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class EliteOptedOffersTypeToken extends TypeToken<CommonJsonObjModel<EliteOptedOffersApiResponse>> {
    public EliteOptedOffersTypeToken() {
    }
}
