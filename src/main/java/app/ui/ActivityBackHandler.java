/*
 * Passes a chosen recharge plan to the fragment's planListener, when one is set, then leaves the
 * screen through the host activity's back navigation.
 */
package app.ui;

public final class ActivityBackHandler implements StringCallback3 {

    public final RechargePlansFragment fragment;

    public ActivityBackHandler(RechargePlansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String plan) {
        RechargePlansFragment rechargePlansFragment = this.fragment;
        ForwardingListener forwardingListener = rechargePlansFragment.planListener;
        if (forwardingListener != null) {
            forwardingListener.onResult(plan);
        }
        // The listener runs first, so it has the plan before the back press; a detached fragment
        // only notifies.
        if (rechargePlansFragment.getActivity() != null) {
            rechargePlansFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
