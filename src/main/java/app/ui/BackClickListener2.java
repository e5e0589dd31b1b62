/*
 * Routes a click to the hosting activity's back-press dispatcher, so the view acts like the system
 * back button.
 */
package app.ui;

import android.view.View;

import com.talletor.flights.activity.FlightActivity;

public final class BackClickListener2 implements View.OnClickListener {

    public final FlightCityListFragment context;

    public BackClickListener2(FlightCityListFragment context) {
        this.context = context;
    }

    /**
     * The fragment's activity is cast to FlightActivity, so any other host throws, and a detached
     * fragment (null activity) fails on the dispatcher call.
     */
    @Override
    public void onClick(View view) {
        ((FlightActivity) context.getActivity()).getOnBackPressedDispatcher().onBackPressed();

    }
}
