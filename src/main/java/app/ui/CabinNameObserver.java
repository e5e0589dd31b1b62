package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

public final class CabinNameObserver implements Observer {

    public final FlightSearchFragment host;

    public CabinNameObserver(FlightSearchFragment flightSearchFragment) {
        this.host = flightSearchFragment;
    }

    /**
     * Null or empty names are ignored, so the text and cabin type keep their earlier values.
     */
    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        if (TextUtils.isEmpty(str)) {
            return;
        }
        FlightSearchFragment flightSearchFragment = this.host;
        String trim = str.trim();
        flightSearchFragment.binding.cabinClassText.setText(trim);
        // Matching is case-insensitive but uses the untrimmed string, so a padded or unlisted name
        // leaves departureDateText at its earlier value.
        if (str.equalsIgnoreCase("economy")) {
            flightSearchFragment.departureDateText = "E";
        } else if (str.equalsIgnoreCase("first class")) {
            flightSearchFragment.departureDateText = "F";
        } else if (str.equalsIgnoreCase("business")) {
            flightSearchFragment.departureDateText = "B";
        } else if (str.equalsIgnoreCase("premium economy")) {
            flightSearchFragment.departureDateText = "P";
        }
        FlightSearchFragment.searchRequest.setCabinName(trim);
        FlightSearchFragment.searchRequest.setCabinType(flightSearchFragment.departureDateText);
        // FlightUtils is given the same request object, then the class dialog is hidden.
        FlightUtils.searchRequest = FlightSearchFragment.searchRequest;
        FlightHomeFragment.instance.classDialog.hide();
    }
}
