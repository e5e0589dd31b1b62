package app.ui;

import android.view.View;

/**
 * Passes a click on to the screen's own onClick; the index only tells the call sites apart.
 */
public final class ClickListener implements View.OnClickListener {
    public final View.OnClickListener target;
    public final int index;

    public ClickListener(View.OnClickListener target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
