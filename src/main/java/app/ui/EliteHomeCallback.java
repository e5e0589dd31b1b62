/*
 * Operator callback for the elite dashboard. When done, it asks the host EliteHomeActivity to
 * refresh its points view, but only while the fragment is still attached. Any result ignores its
 * value and just sets the static PointBalanceFetcher.isFirstFetch flag.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.talletor.common.activity.EliteHomeActivity;

public final class EliteHomeCallback implements OperatorCallback {
    public final EliteDashboardFragment fragment;

    public EliteHomeCallback(EliteDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDone() {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            ((EliteHomeActivity) fragment.getActivity()).updatePointsView();
        }
    }

    @Override
    public final void onResult(String value) {
        PointBalanceFetcher.isFirstFetch = true;
    }
}
