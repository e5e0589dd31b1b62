/*
 * Forwards a view click to BusFilterFragment.onClick. Each wrapper keeps an action number, but
 * every value, unknown ones included, ends in the same call with the clicked view. The fragment
 * must therefore tell clicks apart by the view itself.
 */
package app.ui;

import android.view.View;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final int action;
    public final BusFilterFragment listener;

    public ClickListenerWrapper(BusFilterFragment busFilterFragment, int action) {
        this.action = action;
        this.listener = busFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.listener.onClick(view);
                return;
            case 1:
                this.listener.onClick(view);
                return;
            case 2:
                this.listener.onClick(view);
                return;
            default:
                this.listener.onClick(view);
                return;
        }
    }
}
