/*
 * Back-press handler, enabled from creation, that pops the parent fragment manager's back stack
 * while more than one entry remains and otherwise finishes the host activity.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class FragmentBackCallback extends OnBackPressedCallback {
    public final NearByOffersFragment fragment;

    public FragmentBackCallback(NearByOffersFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {

        // With a count of 2, one entry is popped; with 1 or 0, the activity closes.
        // popBackStackImmediate completes the pop before it returns.
        if (fragment.getParentFragmentManager().getBackStackEntryCount() > 1) {
            fragment.getParentFragmentManager().popBackStackImmediate();
        } else {
            // Last back stack entry: stop intercepting and close the activity
            setEnabled(false);
            fragment.requireActivity().finish();
        }

    }
}
