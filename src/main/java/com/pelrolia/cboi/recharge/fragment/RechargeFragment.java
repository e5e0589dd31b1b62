/*
 * Builds the recharge screen as two tabs, mobile and DTH, over a ViewPager whose pages come from
 * RechargeTabPagerAdapter. onCreateView binds the views, adds the tabs, links tab selection and
 * page changes in both directions, and then picks the starting page from the "FragmentName"
 * argument. onResume sets the host activity's toolbar title, so the host must be a
 * RechargeBaseActivity.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.recharge.activity.RechargeBaseActivity;
import com.pelrolia.cboi.recharge.adapter.RechargeTabPagerAdapter;

import unnamed.UiHelpers;
public class RechargeFragment extends BaseFragment {
    
    @BindView(R2.id.rechargeTabLayout)
    public TabLayout tabLayout;
    @BindView(R2.id.rechargePager)
    public ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elite_sdk_recharge, container, false);
        ButterKnife.bind(this, v);
        // The mobile label gets a space on each side, but the DTH label below gets only a trailing
        // space.
        tabLayout.addTab(tabLayout.newTab().setText(UiHelpers.newBuilderWith(" ").append(getString(R.string.elite_sdk_text_mobile)).append(" ").toString()));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.elite_sdk_dth) + " "));
        Utils.dividerForTabLayout(tabLayout, getActivity());
        // Index 1 is the DTH tab. This selection happens before the listeners below are attached,
        // so it does not move the pager.
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        tab.select();
        // The two listeners keep tab and page in step: choosing a tab sets the pager's item, and
        // swiping to a page selects the matching tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
     // The adapter and starting page are set only while the fragment is attached to an activity;
     // otherwise the tabs exist but the pager has no adapter.
     if (getActivity() != null) {   RechargeTabPagerAdapter tabAdapter = new RechargeTabPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(tabAdapter);
        // The match ignores case, so "DTH" or "dth" opens page 1, while a missing argument or any
        // other name opens page 0.
        if (getArguments() != null&&getArguments().getString("FragmentName") != null && getArguments().getString("FragmentName").equalsIgnoreCase("dth")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);

        }
        // Selecting the tab for the current item makes the highlighted tab match the page chosen
        // above, which overrides the earlier selection of index 1.
        tabLayout.getTabAt(viewPager.getCurrentItem()).select();
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this screen from another fragment restores
        // the recharge title.
        RechargeBaseActivity callingActivity = (RechargeBaseActivity) getActivity();
        String title = getString(R.string.elite_sdk_toolbar_recharge);
        callingActivity.tvToolbarTitle.setVisibility(View.VISIBLE);
        callingActivity.tvToolbarTitle.setText(title);
    }
}
