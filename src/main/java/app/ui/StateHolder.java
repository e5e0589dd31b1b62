/*
 * Holds a final reference to a PaymentFragment for code that needs it.
 */
package app.ui;

public final class StateHolder {

    public final PaymentFragment viewModel;

    public StateHolder(PaymentFragment paymentFragment) {
        viewModel = paymentFragment;
    }
}
