/*
 * Click listener that forwards every click to the PickupViewHolder it was built with; the index is
 * switched on, but each case makes the same onClick call.
 */
package app.ui;

import android.view.View;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int index;
    public final PickupViewHolder target;

    public ClickDispatcher4(PickupViewHolder target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                target.onClick(view);
                break;
            default:
                target.onClick(view);
                break;
        }
    }
}
