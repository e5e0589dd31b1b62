/*
 * Builds the recharge screen: a two-tab layout for mobile and DTH over a ViewPager2 whose pages
 * come from RechargeTypeTabs, linked by a TabLayoutMediator. onCreateView binds the views by id
 * and throws if any is missing. It then picks the starting page from the FragmentName argument.
 * onResume sets the host activity's toolbar title, so the host must be a RechargeBaseActivity.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.recharge.activity.RechargeBaseActivity;

public class RechargeFragment extends BaseFragment {
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Set in onCreateView, so it is null until that runs.
     */
    public FragmentRechargeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup,
                             @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_elite_sdk_recharge, viewGroup, false);
        int id = R.id.card_tab;
        // card_tab is only checked for presence; it is not kept in the binding.
        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_tab) != null) {
            id = R.id.rechargePager;
            ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.rechargePager);
            if (pager != null) {
                id = R.id.rechargeTabLayout;
                TabLayout rechargeTabLayout = ViewBindings.findChildViewById(view, R.id.rechargeTabLayout);
                if (rechargeTabLayout != null) {
                    // Built only after all three lookups succeed; the layout root must be a
                    // ConstraintLayout for this cast.
                    binding = new FragmentRechargeBinding((ConstraintLayout) view, pager, rechargeTabLayout);

                    // Spaces pad the labels: the mobile label gets one on each side, the DTH label
                    // only after.
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(" " + getString(R.string.elite_sdk_text_mobile) + " "));
                    TabLayout tabLayout = binding.tabLayout;
                    TabLayout.Tab tab = tabLayout.newTab().setText(getResources().getString(R.string.elite_sdk_dth) + " ");
                    tabLayout.addTab(tab);
                    Utils.dividerForTabLayout(binding.tabLayout, getActivity());
                    // Selects the second tab, the DTH one added just above; getTabAt(1) needs both
                    // tabs added first, or it returns null and select throws.
                    binding.tabLayout.getTabAt(1).select();
                    binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                    binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                    // Without an activity, no adapter or mediator is set and the pager stays
                    // empty, but the binding root is still returned.
                    if (getActivity() != null) {
                        RechargeTypeTabs pagerAdapter = new RechargeTypeTabs(this);
                        binding.pager.setAdapter(pagerAdapter);
                        ViewPager2 viewPager2 = binding.pager;
                        TabLayout tabLayout1 = binding.tabLayout;
                        // PermissionResultCallback acts as the mediator's tab configuration
                        // strategy, built over the same adapter the pager uses.
                        PermissionResultCallback tabConfigurationStrategy = new PermissionResultCallback(pagerAdapter, 16);
                        // attach() must follow setAdapter, because the mediator needs the pager to
                        // have an adapter when attached; from here on, tabs and pages stay in
                        // step.
                        new TabLayoutMediator(tabLayout1, viewPager2, tabConfigurationStrategy).attach();

                        // A FragmentName of "dth" in any case opens page 1; any other value, no
                        // value or no arguments open page 0. For example, "DTH" opens 1 and
                        // "mobile" opens 0.
                        if (getArguments() != null && getArguments().getString("FragmentName") != null) {
                            if (getArguments().getString("FragmentName").equalsIgnoreCase("dth")) {
                                binding.pager.setCurrentItem(1);
                            } else {
                                binding.pager.setCurrentItem(0);
                            }
                        } else {
                            binding.pager.setCurrentItem(0);
                        }
                    }
                    return binding.root;
                }
            }
        }
        // Reached when a lookup failed; id names the first view that is missing.
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }


    @Override
    public void onResume() {
        // Casts the host to RechargeBaseActivity to reach its toolbar, so any other host throws
        // ClassCastException; the title is shown and set again each time the fragment resumes.
        super.onResume();
        ((RechargeBaseActivity) getActivity()).binding.toolbar.title.setVisibility(View.VISIBLE);
        ((RechargeBaseActivity) getActivity()).binding.toolbar.title.setText(getString(R.string.elite_sdk_toolbar_recharge));
    }
}
