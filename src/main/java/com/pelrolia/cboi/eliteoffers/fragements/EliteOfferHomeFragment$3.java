/*
 * Keeps a banner pager's page indicator in step with the pager. Each page change moves the
 * indicator's selection, and scroll progress is ignored.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import com.pelrolia.cboi.common.customviews.EliteSdkLoopingViewPager;
import com.pelrolia.cboi.common.pageindicatorview.PageIndicatorView;

public class EliteOfferHomeFragment$3 implements EliteSdkLoopingViewPager.IndicatorPageChangeListener {
    public final PageIndicatorView indicator;

    public EliteOfferHomeFragment$3(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageChanged(int newIndicatorPosition) {
        indicator.setSelection(newIndicatorPosition);
    }

    @Override
    public void onPageScrolled(int newIndicatorPosition, float positionOffset) {

    }
}
