/*
 * Gson type token for CommonJsonArrayModel<AddressModel>, so the full generic type survives
 * erasure when parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class AddressTypeToken2 extends TypeToken<CommonJsonArrayModel<AddressModel>> {
    public AddressTypeToken2() {}
}
