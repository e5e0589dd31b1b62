/*
 * On any click, dismisses the dialog stored in the static field BusPointDialogs.dialog.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BusPointDialogs.dialog.dismiss();
    }
}
