/*
 * Keeps the host activity's current fragment in step with the back stack. On each change it
 * re-reads the fragment in the base container and calls onResume on it. When that fragment is a
 * HomeFragment, it instead unregisters itself and resumes only the pager page the home screen is
 * showing.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HomeBackPressedCallback host;

    public BackStackListener(HomeBackPressedCallback callback) {
        host = callback;
    }

    @Override
    public final void onBackStackChanged() {
        EliteHomeActivity eliteHomeActivity = host.activity;
        eliteHomeActivity.currentFragment = eliteHomeActivity.fragmentManager.findFragmentById(R.id.containerBase);
        EliteHomeActivity eliteHomeActivity2 = host.activity;
        Fragment currentFragment = eliteHomeActivity2.currentFragment;
        if (currentFragment != null) {
            if (!(currentFragment instanceof HomeFragment)) {
                currentFragment.onResume();
                return;
            }
            // Detached here, so later back-stack changes no longer reach this listener once home
            // is on top.
            eliteHomeActivity2.fragmentManager.removeOnBackStackChangedListener(this);
            HomeFragment homeFragment = (HomeFragment) host.activity.currentFragment;
            int currentItem = homeFragment.binding.viewPager.getCurrentItem();
            ((Fragment) homeFragment.pagerAdapter.fragments.get(currentItem)).onResume();
        }
    }
}
