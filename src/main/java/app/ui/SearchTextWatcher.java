/*
 * Drives airport search in FlightCityListFragment: on every change, text longer than two
 * characters triggers fetchAirports, and the host's search icon is shown only while the field
 * holds text.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final FlightCityListFragment searchHost;

    public SearchTextWatcher(FlightCityListFragment flightSearchFragment) {
        searchHost = flightSearchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Three characters, such as del, fetch; two or fewer do nothing here.
        if(s.length()>2){
            searchHost.fetchAirports();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            searchHost.searchIcon.setVisibility(View.GONE);
        } else {
            searchHost.searchIcon.setVisibility(View.VISIBLE);
        }
    }
}
