/*
 * Builds a tabbed home screen. It inflates the layout, binds the tab strip and pager, and passes
 * the SSO token argument on to the dashboard fragment. It then fills a pager adapter with one
 * fragment per entry of a resource array of tab title ids. createTabModel maps each title id to
 * its fragment and is called twice per entry, first to collect fragments and then for titles.
 * Finally the tab strip is built from the pager and each tab gets a custom label.
 */
package com.pelrolia.cboi.common.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.SDKCommonFields;
import com.pelrolia.cboi.common.adapter.HomePageAdapter;
import com.pelrolia.cboi.common.model.HomeTabModel;
import com.pelrolia.cboi.eliteoffers.fragements.EliteOfferHomeFragment;

public class EliteHomeFragment extends BaseFragment {

    @BindView(R2.id.eliteTabLayout)
    public TabLayout tabLayout;
    @BindView(R2.id.eliteViewPager)
    public ViewPager viewPager;

    public String ssoToken;
    /**
     * Created in the constructor so that every createTabModel call for the home tab returns this
     * same instance, which is also the one given the token arguments.
     */
    public EliteDashboardFragment dashboardFragment;

    public EliteHomeFragment() {
        dashboardFragment = new EliteDashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_home, container, false);
        ButterKnife.bind(this, rootView);

        // Without arguments ssoToken stays null and the dashboard fragment gets no arguments.
        if (getArguments() != null) {
            ssoToken = getArguments().getString(SDKCommonFields.SSO_TOKEN);

            Bundle args = new Bundle();
            args.putString(SDKCommonFields.SSO_TOKEN, ssoToken);
            dashboardFragment.setArguments(args);
        }

        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        TypedArray tabNames = getActivity().getResources().obtainTypedArray(R.array.elite_sdk_home_tab_names);

        for (int index = 0; index < tabNames.length(); index++) {
            // getResourceId yields -1 for a non-resource entry, and createTabModel then returns
            // null so getFragment() throws; the array may hold only the four handled title ids.
            BaseFragment fragment = createTabModel(tabNames.getResourceId(index, -1)).getFragment();
            adapter.fragmentList.add(fragment);
        }

        viewPager.setAdapter(adapter);
        // The limit equals the page count, e.g. 4 for four tabs, which covers every other page so
        // none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(adapter.fragmentList.size());

        tabLayout.setupWithViewPager(viewPager);

        View tabView;
        for (int index = 0; index < tabNames.length(); index++) {
            // Only the title is used here; fragments this call creates for non-home tabs are not
            // added to the adapter.
            HomeTabModel tabModel = createTabModel(tabNames.getResourceId(index, -1));
            if (getActivity() != null) {
                tabView = getActivity().getLayoutInflater().inflate(R.layout.elite_sdk_custom_homepage_tab, null);
                TextView tvTabLabel = tabView.findViewById(R.id.tv_homepage_tab_label);
                tvTabLabel.setText(getString(tabModel.getTitle()));

                // getTabAt relies on setupWithViewPager having made one tab per adapter page, in
                // array order.
                tabLayout.getTabAt(index).setCustomView(tvTabLabel);
            }
        }

        // Recycled only after the second loop, which still reads the array.
        tabNames.recycle();

        return rootView;
    }

    /**
     * Returns a new fragment on each call except for the home title, which reuses
     * dashboardFragment; unknown ids give null.
     */
    public HomeTabModel createTabModel(int fragmentTitleRes) {
        if (fragmentTitleRes == R.string.elite_sdk_home_tab_txt)
            return new HomeTabModel(dashboardFragment, R.string.elite_sdk_home_tab_txt);
        else if (fragmentTitleRes == R.string.elite_sdk_redeem_tab_txt)
            return new HomeTabModel(new EliteRedeemFragment(), R.string.elite_sdk_redeem_tab_txt);
        else if (fragmentTitleRes == R.string.elite_sdk_offers_tab_txt)
            return new HomeTabModel(new EliteOfferHomeFragment(), R.string.elite_sdk_offers_tab_txt);
        else if (fragmentTitleRes == R.string.elite_sdk_profile_tab_txt)
            return new HomeTabModel(new EliteProfileFragment(), R.string.elite_sdk_profile_tab_txt);
        else {
            return null;
        }
    }

}
