/*
 * Builds the e-voucher home screen: it inflates the layout, finds the tab strip and the pager, and
 * wraps them in a binding. A FragmentListAdapter is filled with one EliteVoucherFragment and its
 * title and attached to the pager. A TabLayoutMediator then links the pager to the tabs, reading
 * each tab's title by position. When only one page exists, the tab strip is hidden.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;

public class EvoucherHomeFragment extends BaseFragment {

    public EvoucherHomeBinding binding;
    public FragmentListAdapter tabAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_giftcard_home, container, false);
        // missingId is updated before each lookup, so the exception below names the first required
        // view that is absent.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                binding = new EvoucherHomeBinding((ConstraintLayout) view, viewPager, tabLayout);


                tabAdapter = new FragmentListAdapter(this);
                EliteVoucherFragment voucherFragment = new EliteVoucherFragment();
                String title = getString(R.string.elite_sdk_evoucher_tab_txt);
                // fragments and titles are filled in step, so titles entry n labels page n, which
                // the mediator's lookup by position relies on.
                tabAdapter.fragments.add(voucherFragment);
                tabAdapter.titles.add(title);
                tabAdapter.notifyItemInserted(tabAdapter.fragments.size() - 1);


                // The adapter is set before the mediator is attached, because
                // TabLayoutMediator.attach needs the pager to already have an adapter.
                binding.viewPager.setAdapter(tabAdapter);
                new TabLayoutMediator(binding.tabLayout, binding.viewPager, (item, position) -> item.setText((CharSequence) tabAdapter.titles.get(position))).attach();
                // Keeps one page on each side of the current page alive.
                binding.viewPager.setOffscreenPageLimit(1);

                // A single tab needs no tab strip
                if (tabAdapter.fragments.size() == 1) {
                    binding.tabLayout.setVisibility(View.GONE);
                }
                return binding.rootView;
            }
        }
        // Reached only when a view is absent; for example, a layout without the pager id produces
        // a message naming viewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

}
