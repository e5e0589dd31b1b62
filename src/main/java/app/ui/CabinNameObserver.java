/*
 * Observes the chosen cabin name. It shows the name on the flight search screen, stores the name
 * and its one-letter cabin code in the static search request, then hides the class dialog.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

public final class CabinNameObserver implements Observer {

    public final FlightSearchFragment host;

    public CabinNameObserver(FlightSearchFragment flightSearchFragment) {
        this.host = flightSearchFragment;
    }

    @Override
    public final void onChanged(Object value) {
        String cabinName = (String) value;
        // A null or empty value changes nothing.
        if (TextUtils.isEmpty(cabinName)) {
            return;
        }
        FlightSearchFragment flightSearchFragment = this.host;
        String trim = cabinName.trim();
        flightSearchFragment.binding.cabinClassText.setText(trim);
        // Matching ignores case but uses the untrimmed value; for example, "Business" gives "B",
        // and a name that matches none keeps the previous code in departureDateText.
        if (cabinName.equalsIgnoreCase("economy")) {
            flightSearchFragment.departureDateText = "E";
        } else if (cabinName.equalsIgnoreCase("first class")) {
            flightSearchFragment.departureDateText = "F";
        } else if (cabinName.equalsIgnoreCase("business")) {
            flightSearchFragment.departureDateText = "B";
        } else if (cabinName.equalsIgnoreCase("premium economy")) {
            flightSearchFragment.departureDateText = "P";
        }
        FlightSearchFragment.searchRequest.setCabinName(trim);
        FlightSearchFragment.searchRequest.setCabinType(flightSearchFragment.departureDateText);
        FlightUtils.searchRequest = FlightSearchFragment.searchRequest;
        FlightHomeFragment.instance.classDialog.hide();
    }
}
