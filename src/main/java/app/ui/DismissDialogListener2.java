/*
 * Dialog button listener that dismisses the dialog for any button, ignoring which one was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
