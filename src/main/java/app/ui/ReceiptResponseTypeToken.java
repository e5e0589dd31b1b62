/*
 * Captures CommonJsonObjModel<ReceiptResponseModel> as a runtime generic type so Gson can
 * deserialize a single receipt response object.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.ReceiptResponseModel;

class ReceiptResponseTypeToken extends TypeToken<CommonJsonObjModel<ReceiptResponseModel>> {
    public ReceiptResponseTypeToken() {}
}
