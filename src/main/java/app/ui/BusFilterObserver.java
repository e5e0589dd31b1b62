/*
 * Applies a new BusFilterResultModel to its BusDetailListFragment whenever the observed value
 * changes. It stores the result and its applied flag on the fragment, replaces the fragment's
 * filtered list and shows it, then clears all three sort toggles and greys their labels, so the
 * new list appears with no sort marked as active.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zaltelin.CentralBank.R;
import com.talletor.bus.model.BusFilterResultModel;
import com.talletor.common.customviews.CustomTextView;

import unnamed.UiHelpers;

public final class BusFilterObserver implements Observer {

    public final BusDetailListFragment fragment;

    public BusFilterObserver(final BusDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object updated) {
        BusFilterResultModel result = (BusFilterResultModel) updated;

        fragment.filterResult = result;

        fragment.filterApplied = result.isFilterApply();

        // Clearing first makes the list hold only this result's buses instead of a mix with the
        // previous filter.
        fragment.filteredBuses.clear();

        fragment.filteredBuses.addAll(fragment.filterResult.getBusDetailsList());

        fragment.showBusList(fragment.filteredBuses);

        //Reset Sort
        fragment.timeSortToggled = false;
        fragment.durationSortToggled = false;
        fragment.priceSortToggled = false;

        CustomTextView tvPriceSort = fragment.binding.tvPriceSort;
        UiHelpers.setTextColorFromResource(fragment.activity, R.color.elite_sdk_tertiary_text_color, tvPriceSort);
        CustomTextView tvTimeSort = fragment.binding.tvTimeSort;
        UiHelpers.setTextColorFromResource(fragment.activity, R.color.elite_sdk_tertiary_text_color, tvTimeSort);
        CustomTextView tvDurationSort = fragment.binding.tvDurationSort;
        UiHelpers.setTextColorFromResource(fragment.activity, R.color.elite_sdk_tertiary_text_color, tvDurationSort);

        // Only the time label's compound drawables are tinted; the other two labels change their
        // text colour only.
        DateTimeUtils.tintCompoundDrawables(fragment.binding.tvTimeSort, R.color.elite_sdk_tertiary_text_color);
    }
}
