/*
 * Stores the index of each newly selected page in the auto-scrolling pager's lastPage field.
 * Scroll offsets and scroll-state changes are ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.talletor.common.customviews.AutoScrollViewPager;

public final class AutoScrollPageListener implements ViewPager.OnPageChangeListener
{
    public final AutoScrollViewPager pager;
    public AutoScrollPageListener(AutoScrollViewPager pager)
    {
        this.pager = pager;
    }

    @Override public void onPageSelected(int position)
    {
        // Each selection overwrites the stored index, so it holds the latest selected page.
        pager.lastPage = position;
    }

    @Override public void onPageScrolled(int pos, float posOffset, int posOffsetPx)
    {
    }

    @Override public void onPageScrollStateChanged(int state)
    {
    }
}
