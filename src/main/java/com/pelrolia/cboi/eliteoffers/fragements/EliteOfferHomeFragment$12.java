/*
 * Carries the full generic response type as a Gson TypeToken so the category answer can be parsed.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.eliteoffers.models.EliteOfferCategoriesResponse;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class EliteOfferHomeFragment$12 extends TypeToken<CommonJsonObjModel<EliteOfferCategoriesResponse>> {
}
