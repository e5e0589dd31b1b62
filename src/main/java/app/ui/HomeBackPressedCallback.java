/*
 * Handles system back on the home activity. The keyboard is hidden first. If the fragment back
 * stack has entries, one is popped. Otherwise, on the home fragment, the pager returns to its
 * first page, and if it is already there, or on any other fragment, the activity finishes and
 * sessionCallback(true) is sent. Afterwards, whichever branch ran, a visible search bar is cleared
 * and hidden with its buttons.
 */
package app.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.model.CommonModelInterface;

public final class HomeBackPressedCallback extends OnBackPressedCallback {
    public final EliteHomeActivity activity;
    /**
     * Created once per callback, so the same instance is what gets removed and re-added below.
     */
    private final BackStackListener backStackListener = new BackStackListener(this);

    /**
     * Creates an {@link OnBackPressedCallback}.
     *
     */
    public HomeBackPressedCallback(EliteHomeActivity activity) {
        // Set the default 'enabled' state to true
        super(true);

        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Every back press goes through appExit; this callback never passes the press on to other
        // handlers.
        appExit();
    }

    private void appExit() {
        EliteHomeActivity eliteHomeActivity = activity;

        Utils.hideKeyboard(eliteHomeActivity);

        // Popping takes priority; the one back stack listener is registered at most once.
        if (eliteHomeActivity.fragmentManager.getBackStackEntryCount() > 0) {

            eliteHomeActivity.fragmentManager.popBackStack();
            eliteHomeActivity.fragmentManager.removeOnBackStackChangedListener(backStackListener);
            eliteHomeActivity.fragmentManager.addOnBackStackChangedListener(backStackListener);

        } else {
            // Only a HomeFragment gets the pager step; any other current fragment leads straight
            // to finishing.
            if (eliteHomeActivity.currentFragment instanceof HomeFragment) {

                // A page other than the first counts as one back step: the press returns to page 0
                // instead of leaving.
                if (((HomeFragment) eliteHomeActivity.currentFragment).binding.viewPager.getCurrentItem() != 0) {
                    ((HomeFragment) eliteHomeActivity.currentFragment).binding.viewPager
                            .setCurrentItem(0);
                } else {
                    // finish is requested before sessionCallback(true), and the search cleanup
                    // below still runs on the finishing activity.
                    eliteHomeActivity.finish();
                    CommonModelInterface.getInstance().sessionCallback(true);
                }
            } else {
                eliteHomeActivity.finish();
                CommonModelInterface.getInstance().sessionCallback(true);
            }
        }

        // Runs after every branch, so a back press that pops a fragment or changes page also
        // closes an open search.
        if (eliteHomeActivity.binding.searchView.getVisibility() == View.VISIBLE) {
            if (eliteHomeActivity.binding.searchView.getQuery().length() > 0) {
                // The false argument replaces the text without submitting it as a search.
                eliteHomeActivity.binding.searchView.setQuery("", false);
            }
            eliteHomeActivity.binding.searchView.setVisibility(View.GONE);
            eliteHomeActivity.binding.closeButton.setVisibility(View.GONE);
            eliteHomeActivity.binding.backButton.setVisibility(View.GONE);
            eliteHomeActivity.binding.micButton.setVisibility(View.GONE);

        }
    }
}
