/*
 * Supplies a view pager with pages from two public lists that callers fill directly: fragments
 * sets the page count and content, and pageTitles gives the tab label at the same index.
 */
package com.pelrolia.cboi.merchandise.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseTabAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Needs a title for every fragment index, because getPageTitle reads the same position and a
     * shorter list throws IndexOutOfBoundsException.
     */
    public List<String> pageTitles = new ArrayList<>();

    public MerchandiseTabAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }
}
