/*
 * Copies an emitted location list into the home screen's city list, but only while that list is
 * still empty. Once cityList has entries, later emissions are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ListSeedObserver implements Observer {

    public final BusHomeFragment screen;

    public ListSeedObserver(BusHomeFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object o) {
        ArrayList locationList = (ArrayList) o;
        if (this.screen.cityList.isEmpty()) {
            this.screen.cityList.addAll(locationList);
        }
    }
}
