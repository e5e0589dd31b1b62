/*
 * Consumes every long click by returning true, which stops further long-click handling.
 */
package app.ui;

import android.view.View;

import io.zalnero.internal.Anubhav;

public final class LongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        int i = Anubhav.defaultResultCode;
        return true;
    }
}
