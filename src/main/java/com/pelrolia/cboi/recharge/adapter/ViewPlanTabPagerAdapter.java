/*
 * Builds one tab per plan category. The page count and each title come from categories, and each
 * page is a new RechargePlansFragment whose "rechargePlanList" argument holds that category's
 * plans. Plan clicks on any page are relayed to the one planClickListener given to the adapter, so
 * the host receives the chosen amount whichever tab it came from.
 */
package com.pelrolia.cboi.recharge.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrolia.cboi.recharge.fragment.RechargePlansFragment;
import com.pelrolia.cboi.recharge.interfaces.RechargePlanClickListener;
import com.pelrolia.cboi.recharge.model.RechargePlans;

import java.util.ArrayList;

public class ViewPlanTabPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<RechargePlans> categories;
    public RechargePlanClickListener planClickListener;
    /**
     * categories arrives as a raw ArrayList, so its elements must be RechargePlans, or getItem and
     * getPageTitle throw ClassCastException when they read them.
     */
    public ViewPlanTabPagerAdapter(@NonNull FragmentManager fragmentManager, ArrayList categories, RechargePlanClickListener planClickListener) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
        this.planClickListener =planClickListener;
    }


    @Override
    public int getCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        RechargePlansFragment plansFragment = new RechargePlansFragment();
        // The wrapper reads the adapter's planClickListener field on every click, so replacing
        // that field later also redirects clicks from pages already created.
        plansFragment.planClickListener= new RechargePlanClickListener() {
            @Override
            public void onPlanClick(String amount) {

                planClickListener.onPlanClick(amount);

            }
        };
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("rechargePlanList", categories.get(position).getPlans());
        plansFragment.setArguments(bundle);
        return plansFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategoryName();
    }
}
