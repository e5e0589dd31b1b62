/*
 * Handles a tap in the country list of the payment options fragment. The chosen country's code and
 * name are written to the fragment and its traveller, and the issue-country field shows them
 * together.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.talletor.flights.model.CountryListModel;

public final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final PaymentOptionsFragment host;

    public CountryItemClickListener(PaymentOptionsFragment countrySelectFragment) {
        host = countrySelectFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object itemAtPosition = parent.getItemAtPosition(position);
        // Items that are not CountryListModel are ignored, leaving the earlier selection in place.
        if (itemAtPosition instanceof CountryListModel) {
            CountryListModel countryListModel = (CountryListModel) itemAtPosition;
            PaymentOptionsFragment countrySelectFragment = host;
            countrySelectFragment.passportIssuePlaceCode = countryListModel.getCode();
            countrySelectFragment.traveller.setPassportPlaceOfIssue(countrySelectFragment.passportIssuePlaceCode);
            countrySelectFragment.passportIssuePlaceName = countryListModel.getName();
            StringBuilder append = new StringBuilder().append(countrySelectFragment.passportIssuePlaceName).append(" (");
            // A country named "India" with code "IN" is shown as "India (IN)".
            String sb = append.append(countrySelectFragment.passportIssuePlaceCode).append(")").toString();
            countrySelectFragment.binding.issueCountry.setText(sb);
        }
    }
}
