/*
 * Supplies two recharge tabs: a MobileRechargeFragment titled "Mobile" at position 0, and a
 * DTHRechargeFragment titled "DTH" at position 1. getItem creates a new fragment each time the
 * pager asks for a page, and only the page on screen is moved to the resumed state.
 */
package com.pelrolia.cboi.recharge.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrolia.cboi.recharge.fragment.DTHRechargeFragment;
import com.pelrolia.cboi.recharge.fragment.MobileRechargeFragment;

public class RechargeTabPagerAdapter extends FragmentStatePagerAdapter {
    public RechargeTabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // The count has to match the positions handled in getItem and getPageTitle, which return
        // null for any other position.
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MobileRechargeFragment();
            case 1:
                return new DTHRechargeFragment();

            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Mobile";
            case 1:
                return "DTH";
            default:
                return null;
        }
    }
}
