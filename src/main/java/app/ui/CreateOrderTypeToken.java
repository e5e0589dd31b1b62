package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.CreateOrderResponseModel;

/**
 * Reply type of the "Order" request: the created order inside the object envelope.
 */
class CreateOrderTypeToken extends TypeToken<CommonJsonObjModel<CreateOrderResponseModel>> {
    public CreateOrderTypeToken() {}
}
