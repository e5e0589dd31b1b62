/*
 * Captures the generic type CommonJsonArrayModel<AddressModel> at runtime so Gson can deserialize
 * a JSON array response of addresses.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class AddressTypeToken extends TypeToken<CommonJsonArrayModel<AddressModel>> {
    public AddressTypeToken() {}
}
