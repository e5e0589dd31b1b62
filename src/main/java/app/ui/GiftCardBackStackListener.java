/*
 * On each fragment back-stack change, records the fragment now in the container on the gift card
 * activity and calls its onResume so it refreshes. For the evoucher home fragment it first
 * unregisters itself, then resumes the fragment of the currently selected tab instead of the home
 * fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.talletor.egiftcard.activities.GiftCardActivity;

public final class GiftCardBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final GiftCardBackCallback fragmentHolder;

    public GiftCardBackStackListener(GiftCardBackCallback fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void onBackStackChanged() {
        GiftCardActivity activity = fragmentHolder.activity;
        activity.currentFragment = activity.fragmentManager.findFragmentById(R.id.fragmentContainer);
        // An empty container leaves nothing to resume.
        if (activity.currentFragment != null) {
            if (activity.currentFragment instanceof EvoucherHomeFragment) {
                // After this removal, later back-stack changes are no longer handled by this
                // listener instance.
                activity.fragmentManager.removeOnBackStackChangedListener(this);
                EvoucherHomeFragment fragment = (EvoucherHomeFragment) fragmentHolder.activity.currentFragment;
                int pos = fragment.binding.viewPager.getCurrentItem();
                // refresh the fragment of the selected tab
                ((Fragment) fragment.tabAdapter.fragments.get(pos)).onResume();
            } else
                activity.currentFragment.onResume();
        }
    }
}
