/*
 * Holds a final reference to a payment fragment, fixed at construction.
 */
package app.ui;

public final class DataHolder {
    public final PaymentFragment source;

    public DataHolder(PaymentFragment fragment) {
        source = fragment;
    }
}
