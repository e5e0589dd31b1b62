/*
 * Captures the full generic type so Gson can deserialize a country list wrapper.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.CountryListModel;
import com.talletor.networking.model.CommonJsonArrayModel;

class CountryListTypeToken extends TypeToken<CommonJsonArrayModel<CountryListModel>> {
}
