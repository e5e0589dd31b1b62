package app.ui;

import android.widget.CompoundButton;

/**
 * Listener that stores the "Hide Multiple Airlines" toggle state in the shared flight filter.
 */
public final class HideMultipleAirlinesListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * filterHolder is static, so the choice applies to every FlightDetailsFragment.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            FlightDetailsFragment.filterHolder.setHideMultipleAirlines(true);
        } else {
            FlightDetailsFragment.filterHolder.setHideMultipleAirlines(false);
        }
    }

}
