/*
 * Pager adapter backed by two parallel public lists: fragments supplies each page and titles
 * supplies its tab label at the same index.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Callers must add to both lists in step; a page without a matching title makes getPageTitle
     * throw IndexOutOfBoundsException.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public final ArrayList<String> titles = new ArrayList<String>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The page count follows fragments alone, so extra titles are never shown.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
