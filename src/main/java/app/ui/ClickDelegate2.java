/*
 * Forwards a view click to PaymentOptionsFragment.onClick. The mode given at construction picks a
 * switch branch, but each branch, including default for any other mode, makes that same call with
 * the clicked view.
 */
package app.ui;

import android.view.View;

public final class ClickDelegate2 implements View.OnClickListener {
    public final int mode;
    public final PaymentOptionsFragment delegate;

    /**
     * Note the argument order: the fragment comes first and the mode second.
     */
    public ClickDelegate2(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.mode = i;
        this.delegate = paymentOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        PaymentOptionsFragment paymentOptionsFragment = this.delegate;
        switch (i) {
            case 0:
                paymentOptionsFragment.onClick(view);
                return;
            case 1:
                paymentOptionsFragment.onClick(view);
                return;
            case 2:
                paymentOptionsFragment.onClick(view);
                return;
            default:
                paymentOptionsFragment.onClick(view);
                return;
        }
    }
}
