package app.ui;

import android.widget.SeekBar;

import com.talletor.Utility.Utils;
import com.zaltelin.CentralBank.R;

/**
 * The flight filter's price bar: the highest fare shown is the lowest fare plus the bar's
 * progress, clamped to the bar's maximum, and it is kept in the shared filter holder.
 */
public final class PriceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FlightDetailsFragment fragment;

    public PriceSeekListener(FlightDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int sum = (int) fragment.sliderMinPrice + progress;
        if (sum > seekBar.getMax()) {
            sum = seekBar.getMax();
            seekBar.setProgress(sum);
        }
        fragment.binding.txtMaxPrice.setText(fragment.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter(sum));
        fragment.selectedMaxPrice = sum;
        FlightDetailsFragment.filterHolder.setmMaxSeekPrice(sum);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
