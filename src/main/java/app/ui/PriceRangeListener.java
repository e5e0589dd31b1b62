/*
 * Keeps the filter dialog's price range in step with its RangeSlider. On every change it stores
 * both thumb values as selectedMinPrice and selectedMaxPrice. It then rewrites the min and max
 * labels as the elite_sdk_rs string, a space and the whole-number price.
 */
package app.ui;

import com.google.android.material.slider.RangeSlider;
import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

public final class PriceRangeListener implements RangeSlider.OnChangeListener {
    public final EliteFilterDialog fragment;

    public PriceRangeListener(EliteFilterDialog eliteFilterDialog) {
        this.fragment = eliteFilterDialog;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        // Indexes 0 and 1 are the two thumbs, so the slider must hold two values; the value
        // parameter is not used, and both thumbs are re-read.
        double minValue = ((Float) rangeSlider.getValues().get(0)).floatValue();
        EliteFilterDialog eliteFilterDialog = this.fragment;
        eliteFilterDialog.selectedMinPrice = minValue;
        eliteFilterDialog.selectedMaxPrice = ((Float) rangeSlider.getValues().get(1)).floatValue();
        CustomTextView minPriceText = eliteFilterDialog.binding.minPriceText;
        // The int cast truncates, so a minimum of 1499.9 is shown as 1499.
        TextAppendHelper.appendAndSetText(new StringBuilder().append(eliteFilterDialog.getString(R.string.elite_sdk_rs)).append(" "), (int) eliteFilterDialog.selectedMinPrice, "", minPriceText);
        CustomTextView maxPriceText = eliteFilterDialog.binding.maxPriceText;
        TextAppendHelper.appendAndSetText(new StringBuilder().append(eliteFilterDialog.getString(R.string.elite_sdk_rs)).append(" "), (int) eliteFilterDialog.selectedMaxPrice, "", maxPriceText);
    }
}
