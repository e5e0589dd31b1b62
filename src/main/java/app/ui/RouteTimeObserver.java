/*
 * Updates the passenger-details screen when a pickup and drop time pair is posted. It sets each
 * time on the selected pickup and drop models and writes a summary made of the journey date, the
 * route and the departure time.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class RouteTimeObserver implements Observer {
    public final PassengerDetailsFragment fragment;

    public RouteTimeObserver(PassengerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // The value holds the departure and arrival times separated by a comma.
        String[] times = ((String) value).split(",");
        String departTime = times[0];
        String arrivalTime = times[1];
        fragment.busData.getmSelectedPickupModel().setTime(departTime);
        fragment.busData.getmSelectedDropModel().setTime(arrivalTime);
        // Takes the text after the first space and keeps its first five characters, so "D
        // 21:45:00" yields "21:45".
        String displayTime = departTime.split(" ")[1].substring(0, 5);
        String tripSummary = fragment.displayDateFormat.format(fragment.journeyDate) + " | "
                + fragment.busData.getFromCity() + " - " + fragment.busData.getToCity()
                + " | " + displayTime;
        fragment.binding.tvTripSummary.setText(tripSummary);
    }
}
