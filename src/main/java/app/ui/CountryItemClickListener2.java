/*
 * Handles a tap in a country list for PaymentOptionsFragment: stores the chosen country's code and
 * name on the fragment and shows them in its birth-country text.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talletor.flights.model.CountryListModel;

public final class CountryItemClickListener2 implements AdapterView.OnItemClickListener {


    public final PaymentOptionsFragment fragment;

    public CountryItemClickListener2(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                            View view,
                            int i,
                            long l) {
        final Object item = adapterView.getItemAtPosition(i);
        // Items of any other type are ignored, leaving the earlier selection and text unchanged.
        if (item instanceof CountryListModel) {
            CountryListModel countryModel = (CountryListModel)item;
            fragment.birthCountryCode = countryModel.getCode();
            fragment.birthCountryName = countryModel.getName();

            String valueOld
                    = fragment.birthCountryCode;
            // The text is the name followed by the code in brackets, e.g. name India with code IN
            // reads "India (IN)".
            String valueForTextView
                    = fragment.birthCountryName
                    + " (" + valueOld + ")";
            fragment.binding.txtBirthCountry.setText(valueForTextView);

        }
    }
}
