/*
 * A Gson TypeToken subclass that keeps the full generic type
 * CommonJsonObjModel<EliteOfferCategoriesResponse> for deserializing responses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class EliteOfferCategoriesTypeToken
        extends TypeToken<CommonJsonObjModel<EliteOfferCategoriesResponse>> {
    public EliteOfferCategoriesTypeToken() {}
}
