package app.ui;

import android.view.View;

/**
 * Forwards a click to the wrapped BusDetailListFragment. Every index, including values outside 0 to 5,
 * reaches the same onClick call, so the index never changes which method runs.
 */
public final class ClickHandlerRouter implements View.OnClickListener {
    public final int index;
    public final BusDetailListFragment listener;

    public ClickHandlerRouter(BusDetailListFragment clickHandler, int i) {
        this.index = i;
        this.listener = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        BusDetailListFragment clickHandler = this.listener;
        switch (i) {
            case 0:
                clickHandler.onClick(view);
                return;
            case 1:
                clickHandler.onClick(view);
                return;
            case 2:
                clickHandler.onClick(view);
                return;
            case 3:
                clickHandler.onClick(view);
                return;
            case 4:
                clickHandler.onClick(view);
                return;
            case 5:
                clickHandler.onClick(view);
                return;
            default:
                clickHandler.onClick(view);
                return;
        }
    }
}
