/*
 * Hosts a tabbed pager of gift-card sections. onCreateView inflates the layout, binds viewPager
 * and tabLayout, and fills a MerchandiseTabAdapter with fragments. Only an EVoucherFragment is
 * added, so the tab strip is hidden while the adapter holds that single page.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.merchandise.adapters.MerchandiseTabAdapter;

public class GiftCardHomeFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_giftcard_home, container, false);

        // Binding must happen before viewPager or tabLayout are used below, since they stay null
        // until then.
        ButterKnife.bind(this,rootView);

        // With this behavior, only the page on screen is resumed and off-screen pages stay in the
        // started state.
        MerchandiseTabAdapter vpAdapter = new MerchandiseTabAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        Fragment frg = new EVoucherFragment();
        String title = getString(R.string.elite_sdk_evoucher_tab_txt);

        vpAdapter.addFragment(frg, title);

        viewPager.setAdapter(vpAdapter);
        // The limit equals the page count so every page stays attached; with the single page here
        // that is 1.
        viewPager.setOffscreenPageLimit(vpAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        // One tab offers nothing to switch to, so the strip is hidden; adding a second fragment
        // above would make it show.
        if (vpAdapter.getCount() == 1)
            tabLayout.setVisibility(View.GONE);

        return rootView;
    }
}
