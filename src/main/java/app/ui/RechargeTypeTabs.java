/*
 * Provides the two recharge tabs of a RechargeFragment: position 0 is mobile recharge and position
 * 1 is DTH, each created fresh.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class RechargeTypeTabs extends FragmentStateAdapter {
    public RechargeTypeTabs(
            @NonNull final RechargeFragment fragment
    ) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        switch (position) {
            case 0:
                return new MobileRechargeFragment();
            case 1:
                return new DthRechargeFragment();
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Matches the two cases in createFragment; ViewPager2 requests only positions below this
        // count.
        return 2;
    }
}
