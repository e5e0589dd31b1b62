/*
 * A dialog button listener whose onClick ignores both the dialog and which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
