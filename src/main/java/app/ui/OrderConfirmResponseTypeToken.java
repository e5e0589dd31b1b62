/*
 * Gson type token that keeps the full nested generic type of a wrapped order confirmation response
 * for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.OrderConfirmResponseModel;

class OrderConfirmResponseTypeToken extends TypeToken<CommonJsonObjModel<OrderConfirmResponseModel>> {
    public OrderConfirmResponseTypeToken() {}
}
