/*
 * Click listener that forwards each click to a BusHomeFragment's onClick, carrying an index chosen
 * at construction.
 */
package app.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int index;
    public final @NotNull BusHomeFragment clickHandler;

    public ClickDispatcher3(@NotNull BusHomeFragment clickHandler, int i) {
        index = i;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View v) {
        // Every branch, default included, makes the same call, so any index gives the same result:
        // the clicked view goes to clickHandler.onClick.
        switch (index) {
            case 0 -> clickHandler.onClick(v);
            case 1 -> clickHandler.onClick(v);
            case 2 -> clickHandler.onClick(v);
            case 3 -> clickHandler.onClick(v);
            case 4 -> clickHandler.onClick(v);
            case 5 -> clickHandler.onClick(v);
            case 6 -> clickHandler.onClick(v);
            case 7 -> clickHandler.onClick(v);
            case 8 -> clickHandler.onClick(v);
            default -> clickHandler.onClick(v);
        }
    }
}
