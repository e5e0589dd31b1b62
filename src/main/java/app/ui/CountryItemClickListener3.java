/*
 * Handles a pick in the country list on the payment options screen. It stores the chosen country's
 * code and name on the fragment and shows them in the nationality field as the name followed by
 * the code in brackets.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talletor.flights.model.CountryListModel;

public final class CountryItemClickListener3 implements AdapterView.OnItemClickListener {

    public final PaymentOptionsFragment owner;

    public CountryItemClickListener3(PaymentOptionsFragment countrySelectFragment) {
        this.owner = countrySelectFragment;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Object object = adapterView.getItemAtPosition(i);
        // An item of any other type is ignored, and the fragment keeps its previous nationality.
        if (object instanceof CountryListModel) {
            CountryListModel country = (CountryListModel) (object);
            owner.nationalityCode = country.getCode();
            owner.nationalityName = country.getName();
            // Example: the name France and the code FR show as "France (FR)".
            String countryInfo = owner.nationalityName + " (" + owner.nationalityCode +")";
            owner.binding.txtNationality.setText(countryInfo);
        }
    }
}
