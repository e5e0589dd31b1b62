/*
 * Feeds a ViewPager with one page per FlightHomeModel, taking each page's fragment and tab title
 * from the model at the same index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown
 * page's fragment reach the resumed state, while the others stay started.
 */
package com.pelrolia.cboi.flights.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrolia.cboi.flights.model.FlightHomeModel;

import java.util.ArrayList;

public class FlightHomeAdapter extends FragmentStatePagerAdapter {

    public ArrayList<FlightHomeModel> homeModels;

    public FlightHomeAdapter(@NonNull FragmentManager fm, ArrayList<FlightHomeModel> homeModels) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.homeModels = homeModels;
    }

    @Override
    public int getCount() {
        return homeModels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return homeModels.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return homeModels.get(position).getTabTitle();
    }
}
