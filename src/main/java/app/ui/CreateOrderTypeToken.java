package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.CreateOrderResponseModel;

/**
 * Response type of the create-order call made before a payment.
 */
class CreateOrderTypeToken extends TypeToken<CommonJsonObjModel<CreateOrderResponseModel>> {
}
