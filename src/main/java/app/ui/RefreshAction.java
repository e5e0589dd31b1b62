/*
 * Action that, when performed, turns off the affiliate dialog fragment's loading state through
 * setLoading(false).
 */
package app.ui;

public final class RefreshAction implements ActionCallback {
    public final AffiliateDialogFragment fragment;

    public RefreshAction(AffiliateDialogFragment affiliateDialogFragment) {
        this.fragment = affiliateDialogFragment;
    }

    @Override
    public final void perform() {
        this.fragment.setLoading(false);
    }
}
