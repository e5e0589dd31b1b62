/*
 * Refreshes the layover label on every seek bar change. It passes the fragment's minimum layover
 * in minutes when that is under an hour, and in hours otherwise.
 */
package app.ui;

import android.widget.SeekBar;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final FlightDetailsFragment fragment;

    public SeekBarProgressListener(FlightDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is passed on unchanged and fromUser is not checked, so changes made from code
        // also refresh the label.
        double hours = fragment.minLayoverSeconds / 3600.0; // seconds to hours
        // For example, 2700 seconds gives 0.75 hours, sent as 45 minutes; 5400 seconds gives 1.5,
        // sent as hours.
        if (hours < 1.0) {
            double minutes = hours * 60;
            FlightDetailsFragment.updateLayoverLabel(fragment, minutes, seekBar, progress);
        } else {
            FlightDetailsFragment.updateLayoverLabel(fragment, hours, seekBar, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
