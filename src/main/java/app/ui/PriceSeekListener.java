package app.ui;

import android.widget.SeekBar;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

/**
 * The flight filter's price bar: the thumb sets the highest fare shown, never below the lowest
 * fare of the results; the label follows it and the filter holder keeps it.
 */
public final class PriceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlightDetailsFragment fragment;

    public PriceSeekListener(FlightDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        double price = Math.max(progress, fragment.sliderMinPrice);
        fragment.priceCeiling = price;
        fragment.selectedMaxPrice = price;
        fragment.filterHolder.setmMaxSeekPrice(price);
        fragment.binding.txtMaxPrice.setText(fragment.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) price));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
