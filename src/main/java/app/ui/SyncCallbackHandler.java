/*
 * Sync callback for the elite profile: finishing refreshes the fragment's points, and a result of
 * any text sets PointBalanceFetcher's static syncDone flag.
 */
package app.ui;

public final class SyncCallbackHandler implements OperatorCallback {
    public final EliteProfileFragment host;

    public SyncCallbackHandler(EliteProfileFragment eliteProfileFragment) {
        host = eliteProfileFragment;
    }

    @Override
    public final void onDone() {
        host.refreshPoints();
    }

    @Override
    public final void onResult(String str) {
        PointBalanceFetcher.syncDone = true;
    }
}
