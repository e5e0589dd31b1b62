/*
 * Forwards each click unchanged to the stored ClickDelegate.
 */
package app.ui;

import android.view.View;

public final class DelegatingClickListener3 implements View.OnClickListener {
    public final int type;
    public final ClickDelegate delegate;

    public DelegatingClickListener3(ClickDelegate clickDelegate, int i) {
        this.type = i;
        this.delegate = clickDelegate;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same delegate call, so the type value does not change the
        // behaviour.
        switch (this.type) {
            case 0:
                this.delegate.onClick(view);
                return;
            default:
                this.delegate.onClick(view);
                return;
        }
    }
}
