/*
 * Base pager adapter that can loop. With looping on and more than one item, it reports two extra
 * pages at the ends that show the last and the first item, so the pager can wrap around.
 * Subclasses only build pages in createPageView. Views are cached per pager position and dropped
 * when the pager destroys that page.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public abstract class EliteSdkLoopingViewPagerAdapter<T> extends PagerAdapter {
    public Context context;
    public SparseArray<View> viewCache = new SparseArray<>();
    public ArrayList<T> items;
    public boolean looping = false;

    public boolean hasMultiplePages = true;

    public EliteSdkLoopingViewPagerAdapter(Context context, ArrayList<T> items, boolean loop) {
        this.context = context;
        looping = loop;
        viewCache = new SparseArray<>();
        this.items = items;
        // Computed once here, so items must be non-null at construction, and later size changes do
        // not update it.
        hasMultiplePages = items.size() > 1;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realIndex = position;

        if (looping && hasMultiplePages) {
            if (looping && hasMultiplePages) {
                // Example with 3 items: getCount() is 5, so positions 0, 1, 2, 3 and 4 map to real
                // indices 2, 0, 1, 2 and 0.
                if (position == 0) {
                    realIndex = getCount() - 3;
                } else if (position > getCount() - 2) {
                    realIndex = 0;
                } else {
                    realIndex = position - 1;
                }
            }
        }

        // The cached view for this pager position, or null if there is none, is handed to the
        // subclass to reuse.
        View view = createPageView(viewCache.get(position, null), realIndex, (ViewPager) container);
        viewCache.put(position, view);
        return view;
    }

    public int getRealCount() {
        if (looping) {
            return items != null ? items.size() : 0;
        }

        return items != null ? items.size() : 0;
    }

    public abstract View createPageView(View view, int position, ViewPager pager);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        viewCache.remove(position);
    }

    @Override
    public int getCount() {
        int count = items != null ? items.size() : 0;
        return looping && hasMultiplePages ? count + 2 : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
        // rebuilds all pages.
        return POSITION_NONE;
    }
}
