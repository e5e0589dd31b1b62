/*
 * Gson type token that captures CommonJsonArrayModel<AddressModel>, so the element type survives
 * generic erasure when a response is parsed.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class AddressListResponseType extends TypeToken<CommonJsonArrayModel<AddressModel>> {
    public AddressListResponseType() {}
}
