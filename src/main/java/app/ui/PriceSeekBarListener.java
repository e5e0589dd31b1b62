/*
 * Turns movement of the bus filter seek bar into a maximum price. The bar's progress is added to
 * the fragment's minimum price and the result is clamped to the bar's maximum. The price is shown
 * in the label and stored both as the fragment's draft price and in the shared filter holder.
 */
package app.ui;

import android.widget.SeekBar;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class PriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BusFilterFragment priceFilterFragment;

    public PriceSeekBarListener(BusFilterFragment priceFilterFragment) {
        this.priceFilterFragment = priceFilterFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BusFilterFragment busFilterFragment = this.priceFilterFragment;
        busFilterFragment.getClass();
        // Example: a minimum of 500 and progress of 300 give 800. With a bar maximum of 2000,
        // progress of 1600 gives 2100, and the bar is set back to 2000. The minimum is truncated
        // to int before adding.
        int price = ((int) busFilterFragment.selectedMinPrice) + progress;
        if (price > seekBar.getMax()) {
            int max = seekBar.getMax();
            seekBar.setProgress(max);
            busFilterFragment.binding.priceValueText.setText(busFilterFragment.getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(max));
            busFilterFragment.getClass();
            double d = max;
            busFilterFragment.selectedPriceDraft = d;
            BusFilterFragment.filterHolder.setmMaxSeekPrice(d);
        } else if (price == busFilterFragment.selectedMinPrice) {
            busFilterFragment.binding.priceValueText.setText(busFilterFragment.getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(0));
            BusFilterFragment.filterHolder.setmMaxSeekPrice(0.0d);
        } else {
            busFilterFragment.binding.priceValueText.setText(busFilterFragment.getString(R.string.elite_sdk_Rs) + " " + Utils.priceFormatter(price));
            busFilterFragment.getClass();
            double selectedPrice = price;
            busFilterFragment.selectedPriceDraft = selectedPrice;
            BusFilterFragment.filterHolder.setmMaxSeekPrice(selectedPrice);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
