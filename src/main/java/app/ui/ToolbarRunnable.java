/*
 * Wraps one of two Toolbar actions in a Runnable, so the action can be posted and run later on the
 * given toolbar.
 */
package app.ui;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {

    // 0 invalidates the menu, anything else collapses the action view
    public final int type;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int i) {
        this.type = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int i = this.type;
        Toolbar toolbar = this.toolbar;
        // Both values are fixed at construction, so one instance repeats the same action on each
        // run.
        switch (i) {
            case 0:
                toolbar.invalidateMenu();
                return;
            default:
                toolbar.collapseActionView();
                return;
        }
    }
}
