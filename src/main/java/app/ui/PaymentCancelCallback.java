package app.ui;

import com.talletor.common.activity.BaseActivity;

/**
 * Pops one back-stack entry of the host BaseActivity, then marks the fragment's view model with
 * setSuccessOnCancellation(true).
 */
public final class PaymentCancelCallback implements VoidCallback2 {
    public final FlightCancelCallback owner;

    public PaymentCancelCallback(FlightCancelCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke() {
        FlightCancelCallback owner = this.owner;
        ((BaseActivity) owner.fragment.getActivity()).popBackStackEntries(1);
        owner.fragment.viewModel.setSuccessOnCancellation(true);
    }
}
