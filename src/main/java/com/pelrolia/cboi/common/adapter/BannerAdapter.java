/*
 * Pager adapter that reports zero pages, so a ViewPager using it shows none; page objects are
 * their own views.
 */
package com.pelrolia.cboi.common.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

public class BannerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
