/*
 * Keeps the hotel detail tab bar in step with scrolling. It selects the tab of the first of four
 * sections that is at least partly on screen.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class TabScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final HotelDetailFragment fragment;
    /**
     * One Rect is reused on every scroll event and is overwritten by each visibility check.
     */
    public final Rect rect;

    public TabScrollListener(HotelDetailFragment hotelDetailFragment, Rect rect) {
        this.fragment = hotelDetailFragment;
        this.rect = rect;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HotelDetailFragment hotelDetailFragment = this.fragment;
        View view = hotelDetailFragment.binding.firstTabSection;
        Rect rect = this.rect;
        // The checks run in order, so when sections one and two are both visible, tab 0 wins. If
        // no section is visible, the selection is left unchanged.
        if (view.getLocalVisibleRect(rect)) {
            hotelDetailFragment.binding.tabLayout.getTabAt(0).select();
        } else if (hotelDetailFragment.binding.secondTabSection.getLocalVisibleRect(rect)) {
            hotelDetailFragment.binding.tabLayout.getTabAt(1).select();
        } else if (hotelDetailFragment.binding.thirdTabSection.getLocalVisibleRect(rect)) {
            hotelDetailFragment.binding.tabLayout.getTabAt(2).select();
        } else if (hotelDetailFragment.binding.fourthTabSection.getLocalVisibleRect(rect)) {
            hotelDetailFragment.binding.tabLayout.getTabAt(3).select();
        }
    }
}
