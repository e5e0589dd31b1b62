/*
 * Gson TypeToken capturing CommonJsonObjModel<StockBalanceResponse>, so the generic type survives
 * erasure when a response is deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.egiftcard.models.StockBalanceResponse;
import com.talletor.networking.model.CommonJsonObjModel;

class StockBalanceResponseToken extends TypeToken<CommonJsonObjModel<StockBalanceResponse>> {
    public StockBalanceResponseToken() {}
}
