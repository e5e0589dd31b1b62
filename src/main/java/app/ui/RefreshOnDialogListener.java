/*
 * When run, reloads the dashboard banner and then validates the fragment's SSO token, with a
 * HomeScreenLoader for the same fragment as callback; the host must be an AppCompatActivity.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

public final class RefreshOnDialogListener implements VoidCallback {
    public final EliteDashboardFragment fragment;

    public RefreshOnDialogListener(EliteDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EliteDashboardFragment fragment = this.fragment;
        fragment.loadBanner();
        SsoTokenValidator validator = new SsoTokenValidator((AppCompatActivity) fragment.getActivity(), fragment.ssoToken, new HomeScreenLoader(fragment));
        validator.validateToken();
    }
}
