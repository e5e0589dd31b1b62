/*
 * Reacts to trip-duration seek bar moves. It calls FlightDetailsFragment.updateTripDurationLabel
 * with the fragment, a value derived from minTripSeconds, the bar and the progress. The touch
 * start and stop callbacks do nothing.
 */
package app.ui;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FlightDetailsFragment fragment;

    public SeekBarListener(FlightDetailsFragment flightFilterFragment) {
        this.fragment = flightFilterFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seconds become hours; under one hour, minutes are passed instead. For example, 1800 s
        // gives 0.5 h, so 30.0 is passed, and 7200 s passes 2.0.
        double d = this.fragment.minTripSeconds / 3600.0d;
        if (d < 1.0d) {
            FlightDetailsFragment.updateTripDurationLabel(this.fragment, d * 60.0d, seekBar, progress);
        } else {
            FlightDetailsFragment.updateTripDurationLabel(this.fragment, d, seekBar, progress);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
