/*
 * Calls onResume on whatever fragment sits in the elite-offer activity's fragment container after
 * every back-stack change, since it never unregisters itself.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;

public final class BackStackRefreshListener implements FragmentManager.OnBackStackChangedListener {
    public final EliteOfferBackCallback host;

    public BackStackRefreshListener(EliteOfferBackCallback eliteOfferBackCallback) {
        host = eliteOfferBackCallback;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragmentById = host.activity.fragmentManager.findFragmentById(R.id.fragmentContainer);
        // Null when the container holds no fragment; then nothing is refreshed.
        if (fragmentById != null) {
            fragmentById.onResume();
        }
    }
}
