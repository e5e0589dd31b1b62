/*
 * Builds a tabbed home screen from a resource array of tab title ids. Each id is mapped to a page
 * fragment through createTabModel, the pages fill a FragmentPageAdapter on a ViewPager2, and a
 * TabLayoutMediator links the tabs to the pages. The tabs then get custom label views, the tabs
 * after the first get a regular font, and TabFontListener handles later selections. The SSO token
 * from the arguments is forwarded only to the dashboard tab.
 */
package app.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.model.HomeTabModel;

public class HomeFragment extends BaseFragment {
    public static final int INITIAL_TAB = 0;
    public HomeFragmentBinding2 binding;
    /**
     * A single dashboard instance is created with the fragment, so the arguments set in
     * onCreateView land on the same object that createTabModel returns.
     */
    public final EliteDashboardFragment homeTabFragment = new EliteDashboardFragment();
    public String ssoToken;
    public FragmentPageAdapter pagerAdapter;

    /**
     * Returns null for any id outside these six. Callers use the result without a null check, so
     * every entry in the tab array must be one of them.
     */
    public HomeTabModel createTabModel(int tabNameId) {
        if (tabNameId == R.string.elite_sdk_home_tab_txt) {
            return new HomeTabModel(homeTabFragment, R.string.elite_sdk_home_tab_txt);
        } else if (tabNameId == R.string.elite_sdk_redeem_tab_txt) {
            return new HomeTabModel(new RedeemFragment(), R.string.elite_sdk_redeem_tab_txt);
        } else if (tabNameId == R.string.elite_sdk_rp_goals_tab_txt) {
            return new HomeTabModel(new ActiveGoalFragment(), R.string.elite_sdk_rp_goals_tab_txt);
        } else if (tabNameId == R.string.elite_sdk_offers_tab_txt) {
            return new HomeTabModel(new EliteOfferHomeFragment(), R.string.elite_sdk_offers_tab_txt);
        } else if (tabNameId == R.string.elite_sdk_profile_tab_txt) {
            return new HomeTabModel(new EliteProfileFragment(), R.string.elite_sdk_profile_tab_txt);
        } else if (tabNameId == R.string.elite_sdk_categories_tab_txt) {
            return new HomeTabModel(new PopularCategoriesFragment(), R.string.elite_sdk_categories_tab_txt);
        } else {
            return null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_home, container, false);
        

        // id tracks the view under lookup, so the exception at the end names the first view that
        // is missing.
        int id = R.id.eliteTabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.eliteTabLayout);
        if (tabLayout != null) {
            id = R.id.eliteViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.eliteViewPager);
            if (viewPager != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                this.binding = new HomeFragmentBinding2(constraintLayout, viewPager, tabLayout);
                // Only the SSO token is copied into a fresh bundle for the dashboard; other
                // arguments are not passed on.
                if (getArguments() != null) {
                    this.ssoToken = getArguments().getString(SDKCommonFields.SSO_TOKEN);
                    Bundle bundle = new Bundle();

                    bundle.putString(SDKCommonFields.SSO_TOKEN, ssoToken);

                    homeTabFragment.setArguments(bundle);
                }
                this.pagerAdapter = new FragmentPageAdapter(getActivity());
                TypedArray tabNamesArray = getActivity().getResources().obtainTypedArray(R.array.elite_sdk_home_tab_names);
                // With exactly one tab, the tab bar is hidden and only its page shows.
                if (tabNamesArray.length() == 1) {
                    this.binding.tabLayout.setVisibility(View.GONE);
                } else {
                    this.binding.tabLayout.setVisibility(View.VISIBLE);
                }
                // The first pass fills the pager with page fragments. The second pass calls
                // createTabModel again and uses only the titles.
                for (int i = 0; i < tabNamesArray.length(); i++) {
                    HomeTabModel createTabModel = createTabModel(tabNamesArray.getResourceId(i, -1));
                    FragmentPageAdapter fragmentPageAdapter = this.pagerAdapter;
                    BaseFragment fragment = createTabModel.getFragment();
                    fragmentPageAdapter.fragments.add(fragment);
                }
                this.binding.viewPager.setAdapter(this.pagerAdapter);
                HomeFragmentBinding2 homeFragmentBinding = this.binding;

                TabLayout tabLayout2 = homeFragmentBinding.tabLayout;

                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(22);

                ViewPager2 viewPager2  = homeFragmentBinding.viewPager;

                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout2, viewPager2, callbackDispatcher);
                // attach creates one tab per page, so getTabAt in the next loop has a tab for each
                // index.
                tabLayoutMediator.attach();
                // Swiping is disabled, so pages change only through tab selection.
                this.binding.viewPager.setUserInputEnabled(false);

                for (int tabIndex = 0; tabIndex < tabNamesArray.length(); tabIndex++) {
                    HomeTabModel createTabModel2 = createTabModel(tabNamesArray.getResourceId(tabIndex, -1));
                    if (getActivity() != null) {
                        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                        View tabView = layoutInflater.inflate(R.layout.elite_sdk_custom_homepage_tab, null);
                        TextView tabLabel = tabView.findViewById(R.id.tv_homepage_tab_label);
                        tabLabel.setText(getString(createTabModel2.getTitle()));
                        // Assumes attach produced a tab at every index of the array.
                        this.binding.tabLayout.getTabAt(tabIndex).setCustomView(tabLabel);
                    }
                }
                // The array is recycled after both loops and must not be read afterwards.
                tabNamesArray.recycle();
                // Index 0 is skipped: the first tab keeps the font from its layout and is selected
                // below.
                for (int tabIndex = 1; tabIndex < this.binding.tabLayout.getTabCount(); tabIndex++) {
                    TabLayout.Tab tab = this.binding.tabLayout.getTabAt(tabIndex);
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        if (customView != null) {
                            TextView textView = customView.findViewById(R.id.tv_homepage_tab_label);
                            if (textView != null) {
                                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
                            }
                        }
                    }
                }
                // The listener is registered before the first tab is explicitly selected.
                this.binding.tabLayout.addOnTabSelectedListener(new TabFontListener(this));
                this.binding.tabLayout.getTabAt(0).select();
                return this.binding.root;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
