/*
 * Captures the generic type CommonJsonObjModel<CancelOrderResponse> at runtime so Gson can parse a
 * cancel-order reply into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.CancelOrderResponse;

class CancelOrderResponseType extends TypeToken<CommonJsonObjModel<CancelOrderResponse>> {
    public CancelOrderResponseType() {
    }
}
